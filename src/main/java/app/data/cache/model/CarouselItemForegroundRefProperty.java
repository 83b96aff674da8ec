package app.data.cache.model;

/**
 * CarouselItem.foregroundImageRef property.
 */
public final class CarouselItemForegroundRefProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is a CarouselItem and value is a d.c.f.y.
     */
    @Override
    public void a(Object object, Object value) {
        CarouselItem.setForegroundImageRef((CarouselItem) object, (d.c.f.y) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getForegroundImageRef((CarouselItem) object);
    }
}
