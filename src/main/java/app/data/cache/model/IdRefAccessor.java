package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's idRef; the value must be a PropertyState.
  */
 public final class IdRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setIdRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getIdRef((SectionTag)entity);
  }
 }
