package app.data.cache.model;

/**
 * CarouselItem.foregroundImageRef property.
 */
public final class CarouselItemForegroundRefProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is a CarouselItem and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setForegroundImageRef((CarouselItem) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getForegroundImageRef((CarouselItem) object);
    }
}
