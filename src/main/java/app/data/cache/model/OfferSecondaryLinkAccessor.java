package app.data.cache.model;

 /**
  * Gets and sets an Offer's secondaryLink; the entity must be an Offer.
  */
 public final class OfferSecondaryLinkAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setSecondaryLink((Offer)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getSecondaryLink((Offer)entity);
  }
 }
