package app.data.cache.model;

 /**
  * Gets and sets an Issue's tokenExpiry property state; the entity must be an Issue.
  */
 public final class IssueTokenExpiryStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTokenExpiryProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenExpiryProperty((Issue)entity);
  }
 }
