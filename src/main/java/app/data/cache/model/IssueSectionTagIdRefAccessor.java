package app.data.cache.model;

 /**
  * Gets and sets an Issue's sectionTagIdRef; the entity must be an Issue.
  */
 public final class IssueSectionTagIdRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setSectionTagIdRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getSectionTagIdRef((Issue)entity);
  }
 }
