package app.data.cache.model;

 /**
  * Gets and sets an Issue's bookmarkedPage property state; the entity must be an Issue.
  */
 public final class IssueBookmarkedPageStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setBookmarkedPageProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getBookmarkedPageProperty((Issue)entity);
  }
 }
