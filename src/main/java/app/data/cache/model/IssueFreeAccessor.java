package app.data.cache.model;

 /**
  * The long overloads read and write free without boxing, while the Object overloads box it as
  * Long.
  */
 public final class IssueFreeAccessor implements d.c.f.o {
  @Override
  public long b(Object entity) {
   return Issue.getFree((Issue)entity);
  }
  
  @Override
  public void a(Object entity, long value) {
   long newValue = value;
   Issue.setFree((Issue)entity, newValue);
  }
  
  @Override
  public void a(Object entity, Object value) {
   // The value must be a non-null Long. An Integer fails the cast, and null fails unboxing.
   Issue.setFree((Issue)entity, ((Long)value).longValue());
  }
  
  @Override
  public Object get(Object entity) {
   return Long.valueOf(Issue.getFree((Issue)entity));
  }
 }
