package app.data.cache.model;

 /**
  * Gets and sets an Issue's sectionTagId property state; the entity must be an Issue.
  */
 public final class IssueSectionTagIdStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setSectionTagIdProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getSectionTagIdProperty((Issue)entity);
  }
 }
