package app.data.cache.model;

 /**
  * Gets and sets an Issue's titleRef; the entity must be an Issue or the cast throws.
  */
 public final class IssueTitleRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setTitleRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTitleRef((Issue)entity);
  }
 }
