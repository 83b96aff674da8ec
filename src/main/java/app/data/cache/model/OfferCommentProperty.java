/*
 * Adapts Offer's static comment accessors to requery's Property, casting the entity to Offer and
 * the value to String.
 */
package app.data.cache.model;

 public final class OfferCommentProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Offer.setComment((Offer)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getComment((Offer)entity);
  }
 }
