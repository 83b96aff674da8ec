package app.data.cache.model;

/**
 * Issue.count property.
 */
public final class ListingCountProperty implements d.c.f.o {
    /**
     * A null number is ignored and the count keeps its current value. A non-Long number throws
     * ClassCastException.
     */
    @Override
    public void a(Object object, Object number) {
        Issue issue = (Issue) object;
        Long value = (Long) number;
        if (value != null) {
            Issue.setCount(issue, value.longValue());
        }
    }

    /**
     * Primitive read that avoids boxing the count.
     */
    @Override
    public long b(Object object) {
        return Issue.getCount((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getCount((Issue) object);
    }

    @Override
    public void a(Object object, long value) {
        Issue.setCount((Issue) object, value);
    }
}
