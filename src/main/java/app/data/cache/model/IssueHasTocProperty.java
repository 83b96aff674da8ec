package app.data.cache.model;

/**
 * Issue.hasToc property.
 */
public final class IssueHasTocProperty implements io.requery.proxy.Property {
    /**
     * Passes the Boolean through unchanged, so null reaches Issue.setHasTocValue.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setHasTocValue((Issue) object, (Boolean) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getHasTocValue((Issue) object);
    }
}
