package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's positionRef; the value must be a PropertyState.
  */
 public final class PositionRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setPositionRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getPositionRef((SectionTag)entity);
  }
 }
