/*
 * Reads and writes an Issue's purchased flag in two ways. set and get work with boxed Boolean
 * values, while setBoolean and getBoolean work with the primitive.
 */
package app.data.cache.model;

/**
 * Issue.purchased property.
 */
public final class IssuePurchasedProperty implements io.requery.proxy.BooleanProperty {
    @Override
    public void set(Object object, Object value) {
        // A null value fails on unboxing with NullPointerException, and a non-Boolean value fails
        // with ClassCastException.
        Issue.setPurchasedValue((Issue) object, ((Boolean) value).booleanValue());
    }

    @Override
    public boolean getBoolean(Object object) {
        return Issue.getPurchasedValue((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getPurchasedValue((Issue) object);
    }

    @Override
    public void setBoolean(Object object, boolean value) {
        Issue.setPurchasedValue((Issue) object, value);
    }
}
