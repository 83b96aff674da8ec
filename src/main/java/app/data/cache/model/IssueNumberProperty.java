/*
 * Reads and writes an Issue's number as a String; null passes through, and other value types throw
 * ClassCastException.
 */
package app.data.cache.model;

 public final class IssueNumberProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setNumberValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getNumberValue((Issue)entity);
  }
 }
