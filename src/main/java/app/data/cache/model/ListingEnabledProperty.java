package app.data.cache.model;

/**
 * Issue.enabled property.
 */
public final class ListingEnabledProperty implements d.c.f.a_2 {
    /**
     * Unboxes the value, so a null Boolean throws NullPointerException. Use the boolean overload
     * to avoid boxing.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setEnabled((Issue) object, ((Boolean) value).booleanValue());
    }

    @Override
    public boolean c(Object object) {
        return Issue.getEnabled((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getEnabled((Issue) object);
    }

    @Override
    public void a(Object object, boolean value) {
        Issue.setEnabled((Issue) object, value);
    }
}
