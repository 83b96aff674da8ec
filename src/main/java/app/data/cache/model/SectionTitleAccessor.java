package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's sectionTitle; the value must be a String or null.
  */
 public final class SectionTitleAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   SectionTag.setSectionTitle((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionTitle((SectionTag)entity);
  }
 }
