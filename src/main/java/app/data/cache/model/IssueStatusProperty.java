/*
 * Reads and writes an Issue's status as an int. setInt and getInt avoid boxing, while set and get
 * box and unbox it as Integer.
 */
package app.data.cache.model;

 public final class IssueStatusProperty implements io.requery.proxy.IntProperty {
  @Override
  public void setInt(Object entity, int value) {
   Issue.setStatusValue((Issue)entity, value);
  }
  
  @Override
  public void set(Object entity, Object value) {
   // Unboxing makes a null value throw NullPointerException, and a non-Integer value throws
   // ClassCastException.
   Issue.setStatusValue((Issue)entity, ((Integer)value).intValue());
  }
  
  @Override
  public int getInt(Object entity) {
   return Issue.getStatusValue((Issue)entity);
  }
  
  @Override
  public Object get(Object entity) {
   return Integer.valueOf(Issue.getStatusValue((Issue)entity));
  }
 }
