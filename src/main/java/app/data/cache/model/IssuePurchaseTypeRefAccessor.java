package app.data.cache.model;

 /**
  * Gets and sets an Issue's purchaseTypeRef; the entity must be an Issue.
  */
 public final class IssuePurchaseTypeRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setPurchaseTypeRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPurchaseTypeRef((Issue)entity);
  }
 }
