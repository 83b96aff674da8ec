/*
 * Reads and writes a SectionTag's tagId field through its static accessors, casting the value to
 * String.
 */
package app.data.cache.model;

 public final class TagIdAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setTagId((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagId((SectionTag)entity);
  }
 }
