package app.data.cache.model;

 /**
  * Gets and sets an Issue's toc property state; the entity must be an Issue or the cast throws.
  */
 public final class IssueTocStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTocProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTocProperty((Issue)entity);
  }
 }
