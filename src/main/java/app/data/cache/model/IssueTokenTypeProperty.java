package app.data.cache.model;

 /**
  * Gets and sets an Issue's tokenType; the int overloads avoid boxing, and the Object value must be
  * a non-null Integer.
  */
 public final class IssueTokenTypeProperty implements io.requery.proxy.IntProperty {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTokenTypeValue((Issue)entity, (Integer)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenTypeValue((Issue)entity);
  }

  @Override
  public int getInt(Object entity) {
   return Issue.getTokenTypeValue((Issue)entity);
  }

  @Override
  public void setInt(Object entity, int value) {
   Issue.setTokenTypeValue((Issue)entity, value);
  }
 }
