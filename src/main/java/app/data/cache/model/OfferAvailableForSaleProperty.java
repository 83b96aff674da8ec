/*
 * Adapts Offer's static availableForSale accessors to requery's Property, casting the entity to
 * Offer and the value to Boolean.
 */
package app.data.cache.model;

 public final class OfferAvailableForSaleProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setAvailableForSale((Offer)entity, (Boolean)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getAvailableForSale((Offer)entity);
  }
 }
