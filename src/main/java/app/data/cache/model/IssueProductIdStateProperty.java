package app.data.cache.model;

/**
 * Issue.productId property state.
 */
public final class IssueProductIdStateProperty implements io.requery.proxy.Property {
    /**
     * Throws ClassCastException unless object is an Issue and value is a PropertyState.
     */
    @Override
    public void set(Object object, Object value) {
        Issue.setProductIdProperty((Issue) object, (io.requery.proxy.PropertyState) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getProductIdProperty((Issue) object);
    }
}
