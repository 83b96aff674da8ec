package app.data.cache.model;

 /**
  * Gets and sets an Offer's primaryLink; the entity must be an Offer or the cast throws.
  */
 public final class OfferPrimaryLinkAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setPrimaryLink((Offer)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getPrimaryLink((Offer)entity);
  }
 }
