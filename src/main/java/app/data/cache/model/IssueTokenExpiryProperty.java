package app.data.cache.model;

 /**
  * The long overloads read and write tokenExpiry without boxing, while the Object overloads box it as
  * Long.
  */
 public final class IssueTokenExpiryProperty implements io.requery.proxy.LongProperty {
  @Override
  public long getLong(Object entity) {
   return Issue.getTokenExpiryValue((Issue)entity);
  }
  
  @Override
  public void setLong(Object entity, long value) {
   long newValue = value;
   Issue.setTokenExpiryValue((Issue)entity, newValue);
  }
  
  @Override
  public void set(Object entity, Object value) {
   // The value must be a non-null Long. An Integer fails the cast, and null fails unboxing.
   Issue.setTokenExpiryValue((Issue)entity, ((Long)value).longValue());
  }
  
  @Override
  public Object get(Object entity) {
   return Long.valueOf(Issue.getTokenExpiryValue((Issue)entity));
  }
 }
