package app.data.cache.model;

 /**
  * Gets and sets an Issue's purchaseType property state; the entity must be an Issue.
  */
 public final class IssuePurchaseTypeStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setPurchaseTypeProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPurchaseTypeProperty((Issue)entity);
  }
 }
