package app.data.cache.model;

/**
 * Issue.pages property state.
 */
public final class IssuePagesStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setPagesProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getPagesProperty((Issue) object);
    }
}
