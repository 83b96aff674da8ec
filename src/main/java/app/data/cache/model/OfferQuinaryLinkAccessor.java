package app.data.cache.model;

 /**
  * Gets and sets an Offer's quinaryLink; the entity must be an Offer.
  */
 public final class OfferQuinaryLinkAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setQuinaryLink((Offer)entity, (d.c.f.y)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getQuinaryLink((Offer)entity);
  }
 }
