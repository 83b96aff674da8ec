package app.data.cache.model;

/**
 * Returns the binding of a {@link CarouselItem}.
 */
public final class CarouselItemProxyProvider implements io.requery.util.function.Function {
    /**
     * Returns the item's binding. Anything other than a CarouselItem throws ClassCastException.
     */
    @Override
    public Object apply(Object object) {
        return CarouselItem.getBinding((CarouselItem) object);
    }
}
