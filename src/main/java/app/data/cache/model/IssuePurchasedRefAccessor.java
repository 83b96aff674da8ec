package app.data.cache.model;

 /**
  * Gets and sets an Issue's purchasedRef; the entity must be an Issue.
  */
 public final class IssuePurchasedRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setPurchasedRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPurchasedRef((Issue)entity);
  }
 }
