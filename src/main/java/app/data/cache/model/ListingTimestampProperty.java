package app.data.cache.model;

/**
 * Issue.timestamp property.
 */
public final class ListingTimestampProperty implements d.c.f.o {
    /**
     * A null number is ignored and the timestamp keeps its current value. A non-Long number throws
     * ClassCastException.
     */
    @Override
    public void a(Object object, Object number) {
        Issue issue = (Issue) object;
        Long value = (Long) number;
        if (value != null) {
            Issue.setTimestamp(issue, value.longValue());
        }
    }

    /**
     * Primitive read that avoids boxing the timestamp.
     */
    @Override
    public long b(Object object) {
        return Issue.getTimestamp((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getTimestamp((Issue) object);
    }

    @Override
    public void a(Object object, long value) {
        Issue.setTimestamp((Issue) object, value);
    }
}
