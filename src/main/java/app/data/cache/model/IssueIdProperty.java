package app.data.cache.model;

 /**
  * Gets and sets an Issue's id; the value must be a String or null.
  */
 public final class IssueIdProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setIdValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getIdValue((Issue)entity);
  }
 }
