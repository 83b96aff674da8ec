/*
 * Adapts Offer's static quinaryLink accessors to requery's Property; set casts the entity to Offer
 * and the value to PropertyState.
 */
package app.data.cache.model;

 public final class OfferQuinaryLinkProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setQuinaryLink((Offer)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getQuinaryLink((Offer)entity);
  }
 }
