package app.data.cache.model;

 /**
  * Gets and sets an Issue's receipt; the value must be a String or null.
  */
 public final class IssueReceiptProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setReceiptValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getReceiptValue((Issue)entity);
  }
 }
