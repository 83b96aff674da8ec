package app.data.cache.model;

 /**
  * Gets and sets an Issue's lastUploaded; the value must be a String or null.
  */
 public final class IssueLastUploadedAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setLastUploaded((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getLastUploaded((Issue)entity);
  }
 }
