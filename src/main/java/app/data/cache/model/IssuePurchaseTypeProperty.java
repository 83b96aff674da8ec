package app.data.cache.model;

 /**
  * The int overloads read and write purchaseType without boxing, while the Object overloads box and
  * unbox it.
  */
 public final class IssuePurchaseTypeProperty implements io.requery.proxy.IntProperty {
  @Override
  public void setInt(Object entity, int value) {
   Issue.setPurchaseTypeValue((Issue)entity, value);
  }
  
  @Override
  public void set(Object entity, Object value) {
   Issue.setPurchaseTypeValue((Issue)entity, ((Integer)value).intValue());
  }
  
  @Override
  public int getInt(Object entity) {
   return Issue.getPurchaseTypeValue((Issue)entity);
  }
  
  @Override
  public Object get(Object entity) {
   return Integer.valueOf(Issue.getPurchaseTypeValue((Issue)entity));
  }
 }
