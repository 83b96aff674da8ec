package app.data.cache.model;

/**
 * Issue.status property state.
 */
public final class IssueStatusStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException if object is not an Issue or value is not a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setStatusProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getStatusProperty((Issue) object);
    }
}
