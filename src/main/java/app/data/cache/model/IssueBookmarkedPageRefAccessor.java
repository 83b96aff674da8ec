package app.data.cache.model;

 /**
  * Gets and sets an Issue's bookmarkedPageRef; the entity must be an Issue.
  */
 public final class IssueBookmarkedPageRefAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setBookmarkedPageRef((Issue)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getBookmarkedPageRef((Issue)entity);
  }
 }
