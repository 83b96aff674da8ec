package app.data.cache.model;

 /**
  * Gets and sets an Offer's price as a String; the value may be null.
  */
 public final class OfferPriceAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setPrice((Offer)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getPrice((Offer)entity);
  }
 }
