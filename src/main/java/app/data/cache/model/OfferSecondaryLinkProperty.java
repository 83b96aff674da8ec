/*
 * Adapts Offer's static secondaryLink accessors to requery's Property; set casts the entity to
 * Offer and the value to a requery PropertyState.
 */
package app.data.cache.model;

 public final class OfferSecondaryLinkProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setSecondaryLink((Offer)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getSecondaryLink((Offer)entity);
  }
 }
