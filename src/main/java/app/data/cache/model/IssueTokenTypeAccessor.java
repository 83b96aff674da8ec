package app.data.cache.model;

 /**
  * Gets and sets an Issue's tokenType; the value must be a String or null.
  */
 public final class IssueTokenTypeAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setTokenType((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenType((Issue)entity);
  }
 }
