/*
 * Reads and writes an Issue's lastUploaded value as a String; any other entity or value type
 * throws ClassCastException.
 */
package app.data.cache.model;

 public final class IssueLastUploadedProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setLastUploadedValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getLastUploadedValue((Issue)entity);
  }
 }
