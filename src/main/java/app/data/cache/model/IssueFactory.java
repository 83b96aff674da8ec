package app.data.cache.model;

/**
 * Creates new {@link Issue} instances.
 */
public final class IssueFactory implements io.requery.util.function.Supplier {
    /**
     * Returns a new Issue on every call; no instance is reused.
     */
    @Override
    public Object get() {
        return new Issue();
    }
}
