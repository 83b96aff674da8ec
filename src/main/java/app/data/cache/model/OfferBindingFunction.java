package app.data.cache.model;

 /**
  * Maps an Offer to its binding; input that is not an Offer makes the cast throw.
  */
 public final class OfferBindingFunction implements d.c.j.a.a_2 {
  @Override
  public Object apply(Object entity) {
   return Offer.getBinding((Offer)entity);
  }
 }
