/*
 * Reads and writes a SectionTag's sectionTitle field through its static accessors, casting the
 * value to String.
 */
package app.data.cache.model;

 public final class SectionTitleAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setSectionTitle((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionTitle((SectionTag)entity);
  }
 }
