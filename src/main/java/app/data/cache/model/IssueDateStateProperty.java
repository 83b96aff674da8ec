package app.data.cache.model;

 /**
  * Gets and sets an Issue's date property state; the entity must be an Issue or the cast throws.
  */
 public final class IssueDateStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setDateProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getDateProperty((Issue)entity);
  }
 }
