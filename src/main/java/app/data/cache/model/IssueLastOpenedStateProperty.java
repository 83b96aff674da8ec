package app.data.cache.model;

/**
 * Issue.lastOpened property state.
 */
public final class IssueLastOpenedStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setLastOpenedProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLastOpenedProperty((Issue) object);
    }
}
