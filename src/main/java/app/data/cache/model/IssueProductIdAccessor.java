package app.data.cache.model;

 /**
  * Gets and sets an Issue's productId; the value must be a String or null.
  */
 public final class IssueProductIdAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setProductId((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getProductId((Issue)entity);
  }
 }
