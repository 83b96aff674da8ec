/*
 * Reads and writes the PropertyState kept for a SectionTag's section id through SectionTag's
 * static ref accessors.
 */
package app.data.cache.model;

 public final class SectionIdRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setSectionIdRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionIdRef((SectionTag)entity);
  }
 }
