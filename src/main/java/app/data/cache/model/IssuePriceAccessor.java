package app.data.cache.model;

 /**
  * Gets and sets an Issue's price as a String; the value may be null.
  */
 public final class IssuePriceAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setPrice((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPrice((Issue)entity);
  }
 }
