package app.data.cache.model;

 /**
  * Gets and sets an Issue's price property state; the value must be a PropertyState.
  */
 public final class IssuePriceStateProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setPriceProperty((Issue)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getPriceProperty((Issue)entity);
  }
 }
