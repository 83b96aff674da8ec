package app.data.cache.model;

 /**
  * Gets and sets an Offer's quaternaryLink; the entity must be an Offer.
  */
 public final class OfferQuaternaryLinkAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setQuaternaryLink((Offer)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getQuaternaryLink((Offer)entity);
  }
 }
