package app.data.cache.model;

 /**
  * Gets and sets an Issue's sectionTagId; the value must be a String or null.
  */
 public final class IssueSectionTagIdProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setSectionTagIdValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getSectionTagIdValue((Issue)entity);
  }
 }
