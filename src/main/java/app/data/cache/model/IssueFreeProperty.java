/*
 * Reads and writes an Issue's free flag both boxed, through set and get, and as a primitive
 * boolean, through setBoolean and getBoolean.
 */
package app.data.cache.model;

/**
 * Issue.free property.
 */
public final class IssueFreeProperty implements io.requery.proxy.BooleanProperty {
    @Override
    public void set(Object object, Object value) {
        // Unboxing here means a null value throws NullPointerException and a non-Boolean value
        // throws ClassCastException.
        Issue.setFreeValue((Issue) object, ((Boolean) value).booleanValue());
    }

    @Override
    public boolean getBoolean(Object object) {
        return Issue.getFreeValue((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getFreeValue((Issue) object);
    }

    @Override
    public void setBoolean(Object object, boolean value) {
        Issue.setFreeValue((Issue) object, value);
    }
}
