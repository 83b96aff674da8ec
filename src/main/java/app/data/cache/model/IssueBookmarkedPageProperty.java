package app.data.cache.model;

 /**
  * Gets and sets an Issue's bookmarkedPage; the value must be a String or null.
  */
 public final class IssueBookmarkedPageProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setBookmarkedPageValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getBookmarkedPageValue((Issue)entity);
  }
 }
