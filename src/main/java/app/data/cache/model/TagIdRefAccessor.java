package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's tagIdRef; the entity must be a SectionTag.
  */
 public final class TagIdRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   SectionTag.setTagIdRef((SectionTag)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagIdRef((SectionTag)entity);
  }
 }
