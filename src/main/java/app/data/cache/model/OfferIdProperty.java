/*
 * Adapts Offer's static id accessors to requery's Property, casting the entity to Offer and value
 * to String.
 */
package app.data.cache.model;

 public final class OfferIdProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setId((Offer)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getId((Offer)entity);
  }
 }
