package app.data.cache.model;

 /**
  * Gets and sets an Issue's title property state; the entity must be an Issue or the cast throws.
  */
 public final class IssueTitleStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTitleProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTitleProperty((Issue)entity);
  }
 }
