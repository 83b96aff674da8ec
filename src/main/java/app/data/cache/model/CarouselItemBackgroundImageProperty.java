/*
 * Adapts untyped Property get and set calls to CarouselItem's backgroundImage field. A
 * non-CarouselItem object or non-String value throws ClassCastException.
 */
package app.data.cache.model;

/**
 * CarouselItem.backgroundImage property.
 */
public final class CarouselItemBackgroundImageProperty implements io.requery.proxy.Property {
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setBackgroundImage((CarouselItem) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getBackgroundImage((CarouselItem) object);
    }
}
