package app.data.cache.model;

 /**
  * Gets and sets an Issue's token property state; the value must be a PropertyState.
  */
 public final class IssueTokenStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTokenProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenProperty((Issue)entity);
  }
 }
