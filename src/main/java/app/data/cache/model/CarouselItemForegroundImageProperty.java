/*
 * Adapts untyped Property get and set calls to CarouselItem's foregroundImage field. A
 * non-CarouselItem object or non-String value throws ClassCastException.
 */
package app.data.cache.model;

/**
 * CarouselItem.foregroundImage property.
 */
public final class CarouselItemForegroundImageProperty implements io.requery.proxy.Property {
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setForegroundImage((CarouselItem) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getForegroundImage((CarouselItem) object);
    }
}
