package app.data.cache.model;

 /**
  * Gets and sets an Offer's tertiaryLink; the entity must be an Offer.
  */
 public final class OfferTertiaryLinkAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setTertiaryLink((Offer)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getTertiaryLink((Offer)entity);
  }
 }
