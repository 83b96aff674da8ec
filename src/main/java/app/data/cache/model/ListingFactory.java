package app.data.cache.model;

/**
 * Creates new {@link Issue} instances.
 */
public final class ListingFactory implements d.c.j.a.c_2 {
    /**
     * Returns a new Issue on every call; no instance is reused.
     */
    @Override
    public Object get() {
        return new Issue();
    }
}
