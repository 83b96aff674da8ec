package app.data.cache.model;

/**
 * Issue.number property state.
 */
public final class IssueNumberStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setNumberProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getNumberProperty((Issue) object);
    }
}
