package app.data.cache.model;

 /**
  * Gets and sets an Issue's toc; the value must be a String or null.
  */
 public final class IssueTocProperty implements io.requery.proxy.Property {
  @Override
  public void set(Object entity, Object value) {
   Issue.setTocValue((Issue)entity, (String)value);
  }
  
  @Override
  public Object get(Object entity) {
   return Issue.getTocValue((Issue)entity);
  }
 }
