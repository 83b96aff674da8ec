/*
 * Adapts Offer's static price accessors to requery's Property, casting the entity to Offer and the
 * value to String.
 */
package app.data.cache.model;

 public final class OfferPriceProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setPrice((Offer)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getPrice((Offer)entity);
  }
 }
