/*
 * Reads and writes an Issue's productId as a String; null passes through, while non-String values
 * throw ClassCastException.
 */
package app.data.cache.model;

 public final class IssueProductIdProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setProductIdValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getProductIdValue((Issue)entity);
  }
 }
