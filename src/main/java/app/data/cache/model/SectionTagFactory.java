/*
 * Supplies a new SectionTag from its no-argument constructor on each get call.
 */
package app.data.cache.model;

 public final class SectionTagFactory implements io.requery.util.function.Supplier {
  @Override
  public Object get() {
   return new SectionTag();
  }
 }
