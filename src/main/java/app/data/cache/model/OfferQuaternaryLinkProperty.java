/*
 * Adapts Offer's static quaternaryLink accessors to requery's Property; set casts the entity to
 * Offer and the value to a requery PropertyState.
 */
package app.data.cache.model;

 public final class OfferQuaternaryLinkProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setQuaternaryLink((Offer)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getQuaternaryLink((Offer)entity);
  }
 }
