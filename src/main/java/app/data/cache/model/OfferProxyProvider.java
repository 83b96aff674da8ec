/*
 * Turns an Offer entity into its proxy through Offer.getBinding.
 */
package app.data.cache.model;

 public final class OfferProxyProvider implements io.requery.util.function.Function {
  @Override
  public Object apply(Object entity) {
   return Offer.getBinding((Offer)entity);
  }
 }
