package app.data.cache.model;

/**
 * CarouselItem.backgroundImageRef property.
 */
public final class CarouselItemBackgroundRefProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is a CarouselItem and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setBackgroundImageRef((CarouselItem) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getBackgroundImageRef((CarouselItem) object);
    }
}
