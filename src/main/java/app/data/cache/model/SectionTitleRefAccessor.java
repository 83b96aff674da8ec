/*
 * Reads and writes the PropertyState that tracks a SectionTag's section title through SectionTag's
 * static ref getter and setter.
 */
package app.data.cache.model;

 public final class SectionTitleRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setSectionTitleRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getSectionTitleRef((SectionTag)entity);
  }
 }
