/*
 * Adapts Offer's static tertiaryLink accessors to requery's Property; set casts the entity to
 * Offer and the value to a requery PropertyState.
 */
package app.data.cache.model;

 public final class OfferTertiaryLinkProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setTertiaryLink((Offer)entity, (io.requery.proxy.PropertyState)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getTertiaryLink((Offer)entity);
  }
 }
