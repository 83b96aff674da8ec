package app.data.cache.model;

 /**
  * Gets and sets an Issue's receiptRef; the entity must be an Issue.
  */
 public final class IssueReceiptRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setReceiptRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getReceiptRef((Issue)entity);
  }
 }
