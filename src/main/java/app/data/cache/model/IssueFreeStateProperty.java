package app.data.cache.model;

 /**
  * Gets and sets an Issue's free property state; the value must be a PropertyState.
  */
 public final class IssueFreeStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setFreeProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getFreeProperty((Issue)entity);
  }
 }
