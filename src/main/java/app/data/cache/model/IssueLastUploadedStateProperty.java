package app.data.cache.model;

/**
 * Issue.lastUploaded property state.
 */
public final class IssueLastUploadedStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setLastUploadedProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLastUploadedProperty((Issue) object);
    }
}
