package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's hiddenOnHome; the value must be a Boolean or null.
  */
 public final class HiddenOnHomeAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setHiddenOnHome((SectionTag)entity, (Boolean)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getHiddenOnHome((SectionTag)entity);
  }
 }
