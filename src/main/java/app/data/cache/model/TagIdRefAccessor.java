/*
 * Reads and writes the PropertyState kept for a SectionTag's tag id through SectionTag's static
 * ref accessors.
 */
package app.data.cache.model;

 public final class TagIdRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setTagIdRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagIdRef((SectionTag)entity);
  }
 }
