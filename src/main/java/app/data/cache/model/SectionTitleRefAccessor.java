package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's sectionTitleRef; the entity must be a SectionTag.
  */
 public final class SectionTitleRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   SectionTag.setSectionTitleRef((SectionTag)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionTitleRef((SectionTag)entity);
  }
 }
