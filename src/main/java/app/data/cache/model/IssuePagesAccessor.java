package app.data.cache.model;

 /**
  * The int overloads read and write pages without boxing, while the Object overloads box and unbox
  * it.
  */
 public final class IssuePagesAccessor implements d.c.f.n {
  @Override
  public void a(Object entity, int value) {
   Issue.setPages((Issue)entity, value);
  }
  
  @Override
  public void a(Object entity, Object value) {
   // The value must be a non-null Integer, since unboxing null throws NullPointerException.
   Issue.setPages((Issue)entity, ((Integer)value).intValue());
  }
  
  @Override
  public int a(Object entity) {
   return Issue.getPages((Issue)entity);
  }
  
  @Override
  public Object get(Object entity) {
   return Integer.valueOf(Issue.getPages((Issue)entity));
  }
 }
