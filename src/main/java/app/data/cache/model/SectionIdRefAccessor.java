package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's sectionIdRef; the entity must be a SectionTag.
  */
 public final class SectionIdRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   SectionTag.setSectionIdRef((SectionTag)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionIdRef((SectionTag)entity);
  }
 }
