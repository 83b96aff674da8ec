package app.data.cache.model;

 /**
  * Returns a new, empty Offer on every call, never a shared instance.
  */
 public final class OfferFactory implements d.c.j.a.c_2 {
  @Override
  public Object get() {
   return new Offer();
  }
 }
