package app.data.cache.model;

 /**
  * The int overloads read and write status without boxing, while the Object overloads box and
  * unbox it.
  */
 public final class IssueStatusAccessor implements d.c.f.n {
  @Override
  public void a(Object entity, int value) {
   Issue.setStatus((Issue)entity, value);
  }
  
  @Override
  public void a(Object entity, Object value) {
   // The value must be a non-null Integer, since unboxing null throws NullPointerException.
   Issue.setStatus((Issue)entity, ((Integer)value).intValue());
  }
  
  @Override
  public int a(Object entity) {
   return Issue.getStatus((Issue)entity);
  }
  
  @Override
  public Object get(Object entity) {
   return Integer.valueOf(Issue.getStatus((Issue)entity));
  }
 }
