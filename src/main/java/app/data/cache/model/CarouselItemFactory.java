package app.data.cache.model;

/**
 * Creates new {@link CarouselItem} instances.
 */
public final class CarouselItemFactory implements io.requery.util.function.Supplier {
    /**
     * Returns a new CarouselItem on every call; no instance is reused.
     */
    @Override
    public Object get() {
        return new CarouselItem();
    }
}
