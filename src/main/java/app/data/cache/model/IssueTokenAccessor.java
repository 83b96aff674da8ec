package app.data.cache.model;

 public final class IssueTokenAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Issue.setToken((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getToken((Issue)entity);
  }
 }
