package app.data.cache.model;

/**
 * Issue.title property.
 */
public final class ListingTitleProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is an Issue and value is a String.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setTitle((Issue) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getTitle((Issue) object);
    }
}
