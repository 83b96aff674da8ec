package app.data.cache.model;

/**
 * Issue.visible property.
 */
public final class ListingVisibleProperty implements d.c.f.w {
    /**
     * Passes the Boolean through unchanged, so null reaches Issue.setVisible.
     */
    @Override
    public void a(Object object, Object value) {
        Issue.setVisible((Issue) object, (Boolean) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getVisible((Issue) object);
    }
}
