package app.data.cache.model;

 /**
  * Gets and sets an Issue's tokenType property state; the value must be a PropertyState.
  */
 public final class IssueTokenTypeStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTokenTypeProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenTypeProperty((Issue)entity);
  }
 }
