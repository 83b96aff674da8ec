package app.data.cache.model;

 /**
  * Gets and sets an Issue's dateRef; the entity must be an Issue or the cast throws.
  */
 public final class IssueDateRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setDateRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getDateRef((Issue)entity);
  }
 }
