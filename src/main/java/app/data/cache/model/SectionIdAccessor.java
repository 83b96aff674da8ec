/*
 * Reads and writes a SectionTag's sectionId field through its static accessors, casting the value
 * to String.
 */
package app.data.cache.model;

 public final class SectionIdAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setSectionId((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionId((SectionTag)entity);
  }
 }
