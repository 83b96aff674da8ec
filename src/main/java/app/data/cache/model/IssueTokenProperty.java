/*
 * Reads and writes an Issue's token through Issue's static accessors; the value must be a String
 * or null.
 */
package app.data.cache.model;

 public final class IssueTokenProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTokenValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTokenValue((Issue)entity);
  }
 }
