package app.data.cache.model;

/**
 * Issue.flag property.
 */
public final class ListingFlagProperty implements d.c.f.a_2 {
    /**
     * Unboxes the value, so a null Boolean throws NullPointerException instead of clearing the
     * flag.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setFlag((Issue) object, ((Boolean) value).booleanValue());
    }

    @Override
    public boolean c(Object object) {
        return Issue.getFlag((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getFlag((Issue) object);
    }

    @Override
    public void a(Object object, boolean value) {
        Issue.setFlag((Issue) object, value);
    }
}
