package app.data.cache.model;

/**
 * CarouselItem.backgroundImageRef property.
 */
public final class CarouselItemBackgroundRefProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is a CarouselItem and value is a d.c.f.y.
     */
    @Override
    public void a(Object object, Object value) {
        CarouselItem.setBackgroundImageRef((CarouselItem) object, (d.c.f.y) value);
    }

    @Override
    public Object get(Object object) {
        return CarouselItem.getBackgroundImageRef((CarouselItem) object);
    }
}
