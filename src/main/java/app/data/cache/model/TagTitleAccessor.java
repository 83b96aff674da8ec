package app.data.cache.model;

 /**
  * Gets and sets a SectionTag's tagTitle; the value must be a String or null.
  */
 public final class TagTitleAccessor implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   SectionTag.setTagTitle((SectionTag)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return SectionTag.getTagTitle((SectionTag)entity);
  }
 }
