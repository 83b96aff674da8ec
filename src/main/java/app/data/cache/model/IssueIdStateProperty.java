package app.data.cache.model;

/**
 * Issue.id property state.
 */
public final class IssueIdStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setIdProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getIdProperty((Issue) object);
    }
}
