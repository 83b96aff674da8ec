package app.data.cache.model;

 /**
  * Gets and sets an Issue's tokenExpiryRef; the entity must be an Issue.
  */
 public final class IssueTokenExpiryRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setTokenExpiryRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenExpiryRef((Issue)entity);
  }
 }
