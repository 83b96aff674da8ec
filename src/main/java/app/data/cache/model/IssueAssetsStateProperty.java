package app.data.cache.model;

 /**
  * Gets and sets an Issue's assets property state; the value must be a PropertyState.
  */
 public final class IssueAssetsStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setAssetsProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getAssetsProperty((Issue)entity);
  }
 }
