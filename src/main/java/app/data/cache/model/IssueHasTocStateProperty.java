package app.data.cache.model;

 /**
  * Gets and sets an Issue's hasToc property state; the value must be a PropertyState.
  */
 public final class IssueHasTocStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setHasTocProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getHasTocProperty((Issue)entity);
  }
 }
