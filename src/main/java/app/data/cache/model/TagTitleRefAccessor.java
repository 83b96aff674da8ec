/*
 * Reads and writes the PropertyState kept for a SectionTag's tag title; a value that is not a
 * PropertyState fails the cast.
 */
package app.data.cache.model;

 public final class TagTitleRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setTagTitleRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagTitleRef((SectionTag)entity);
  }
 }
