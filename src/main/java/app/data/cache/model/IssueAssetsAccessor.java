package app.data.cache.model;

 /**
  * Gets and sets an Issue's assets; the value must be a String or null.
  */
 public final class IssueAssetsAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setAssets((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getAssets((Issue)entity);
  }
 }
