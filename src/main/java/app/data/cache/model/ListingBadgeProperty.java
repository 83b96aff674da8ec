package app.data.cache.model;

/**
 * Issue.badge property.
 */
public final class ListingBadgeProperty implements d.c.f.w {
    /**
     * Throws ClassCastException unless object is an Issue and value is a d.c.f.y.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setBadge((Issue) object, (d.c.f.y) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getBadge((Issue) object);
    }
}
