package app.data.cache.model;

 /**
  * Gets and sets an Issue's receipt property state; the entity must be an Issue.
  */
 public final class IssueReceiptStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setReceiptProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getReceiptProperty((Issue)entity);
  }
 }
