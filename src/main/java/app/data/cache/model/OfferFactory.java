/*
 * Creates a new Offer each time get is called, for requery.
 */
package app.data.cache.model;

 public final class OfferFactory implements io.requery.util.function.Supplier {
  @Override
  public Object get() {
   return new Offer();
  }
 }
