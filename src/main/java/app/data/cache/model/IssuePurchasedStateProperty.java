package app.data.cache.model;

 /**
  * Gets and sets an Issue's purchased property state; the entity must be an Issue.
  */
 public final class IssuePurchasedStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setPurchasedProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPurchasedProperty((Issue)entity);
  }
 }
