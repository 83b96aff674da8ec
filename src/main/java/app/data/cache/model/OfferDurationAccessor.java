package app.data.cache.model;

 /**
  * Gets and sets an Offer's duration as a String; the value may be null.
  */
 public final class OfferDurationAccessor implements d.c.f.w {
  @Override
  public void a(Object entity, Object value) {
   Offer.setDuration((Offer)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Offer.getDuration((Offer)entity);
  }
 }
