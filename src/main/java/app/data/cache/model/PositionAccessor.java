package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's position; the value must be an Integer or null.
  */
 public final class PositionAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setPosition((SectionTag)entity, (Integer)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getPosition((SectionTag)entity);
  }
 }
