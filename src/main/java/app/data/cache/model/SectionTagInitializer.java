package app.data.cache.model;

 /**
  * Maps a SectionTag to its proxy, the extensionSet.
  */
 public final class SectionTagInitializer implements io.requery.util.function.Function {
  @Override
  public Object apply(Object entity) {
   return SectionTag.getExtensionSet((SectionTag)entity);
  }
 }
