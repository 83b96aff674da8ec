package app.data.cache.model;

 /**
  * Gets and sets an Issue's number; the value must be a String or null.
  */
 public final class IssueNumberAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setNumber((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getNumber((Issue)entity);
  }
 }
