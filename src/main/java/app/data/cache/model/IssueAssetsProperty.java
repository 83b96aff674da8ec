/*
 * Reads and writes an Issue's assets value as a String; a non-Issue entity or a non-String value
 * throws ClassCastException.
 */
package app.data.cache.model;

 public final class IssueAssetsProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setAssetsValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getAssetsValue((Issue)entity);
  }
 }
