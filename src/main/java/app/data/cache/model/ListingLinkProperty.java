package app.data.cache.model;

/**
 * Issue.link property.
 */
public final class ListingLinkProperty implements d.c.f.w {
    /**
     * Throws ClassCastException if object is not an Issue or value is not a d.c.f.y.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setLink((Issue) object, (d.c.f.y) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLink((Issue) object);
    }
}
