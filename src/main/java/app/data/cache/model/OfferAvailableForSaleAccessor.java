package app.data.cache.model;

 /**
  * Gets and sets an Offer's availableForSale; the value must be a Boolean or null.
  */
 public final class OfferAvailableForSaleAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setAvailableForSale((Offer)entity, (Boolean)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getAvailableForSale((Offer)entity);
  }
 }
