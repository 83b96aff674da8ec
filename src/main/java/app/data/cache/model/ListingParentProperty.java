package app.data.cache.model;

/**
 * Issue.parent property.
 */
public final class ListingParentProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is an Issue and value is a d.c.f.y.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setParent((Issue) object, (d.c.f.y) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getParent((Issue) object);
    }
}
