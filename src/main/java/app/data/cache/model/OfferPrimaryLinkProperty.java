/*
 * Adapts Offer's static primaryLink accessors to requery's Property; set casts the entity to Offer
 * and the value to PropertyState.
 */
package app.data.cache.model;

 public final class OfferPrimaryLinkProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setPrimaryLink((Offer)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getPrimaryLink((Offer)entity);
  }
 }
