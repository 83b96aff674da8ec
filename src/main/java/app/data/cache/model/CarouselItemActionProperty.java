/*
 * Adapts the library's untyped Property calls to CarouselItem's action field. A wrong object or
 * value type throws ClassCastException.
 */
package app.data.cache.model;

/**
 * CarouselItem.action property.
 */
public final class CarouselItemActionProperty implements io.requery.proxy.Property {
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setAction((CarouselItem) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getAction((CarouselItem) object);
    }
}
