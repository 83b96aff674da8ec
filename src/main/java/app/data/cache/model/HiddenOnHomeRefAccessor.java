package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's hiddenOnHomeRef; the value must be a PropertyState.
  */
 public final class HiddenOnHomeRefAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setHiddenOnHomeRef((SectionTag)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getHiddenOnHomeRef((SectionTag)entity);
  }
 }
