package app.data.cache.model;

 /**
  * Maps a SectionTag to its proxy, the binding.
  */
 public final class SectionTagProxyProvider implements io.requery.util.function.Function {
  @Override
  public Object apply(Object entity) {
   return SectionTag.getBinding((SectionTag)entity);
  }
 }
