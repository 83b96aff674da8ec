package app.data.cache.model;

/**
 * CarouselItem.actionRef property.
 */
public final class CarouselItemActionRefProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is a CarouselItem and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        CarouselItem.setActionRef((CarouselItem) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getActionRef((CarouselItem) object);
    }
}
