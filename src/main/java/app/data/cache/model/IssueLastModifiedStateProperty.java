package app.data.cache.model;

/**
 * Issue.lastModified property state.
 */
public final class IssueLastModifiedStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setLastModifiedProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLastModifiedProperty((Issue) object);
    }
}
