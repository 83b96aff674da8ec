package app.data.cache.model;

 /**
  * Gets and sets an Issue's ratioRef; the entity must be an Issue or the cast throws.
  */
 public final class IssueRatioRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setRatioRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getRatioRef((Issue)entity);
  }
 }
