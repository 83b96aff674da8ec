package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's tagTitleRef; the entity must be a SectionTag.
  */
 public final class TagTitleRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   SectionTag.setTagTitleRef((SectionTag)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagTitleRef((SectionTag)entity);
  }
 }
