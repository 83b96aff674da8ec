package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's id; the value must be a String or null.
  */
 public final class IdAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setId((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getId((SectionTag)entity);
  }
 }
