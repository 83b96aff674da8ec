package app.data.cache.model;

/**
 * Issue.subtitle property.
 */
public final class ListingSubtitleProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is an Issue and value is a String.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setSubtitle((Issue) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getSubtitle((Issue) object);
    }
}
