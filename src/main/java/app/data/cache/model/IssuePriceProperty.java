/*
 * Reads and writes an Issue's price as a String; null passes through, and other value types throw
 * ClassCastException.
 */
package app.data.cache.model;

 public final class IssuePriceProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setPriceValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPriceValue((Issue)entity);
  }
 }
