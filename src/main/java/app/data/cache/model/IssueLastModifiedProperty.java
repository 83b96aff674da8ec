package app.data.cache.model;

/**
 * Issue.lastModified property.
 */
public final class IssueLastModifiedProperty implements io.requery.proxy.LongProperty {
    /**
     * A null number is ignored and lastModified keeps its current value. A non-Long number throws
     * ClassCastException.
     */
    @Override
    public void set(Object object, Object number) {
        Issue issue = (Issue) object;
        Long value = (Long) number;
        if (value != null) {
            Issue.setLastModifiedValue(issue, value.longValue());
        }
    }

    /**
     * Primitive read that avoids boxing lastModified.
     */
    @Override
    public long getLong(Object object) {
        return Issue.getLastModifiedValue((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLastModifiedValue((Issue) object);
    }

    @Override
    public void setLong(Object object, long value) {
        Issue.setLastModifiedValue((Issue) object, value);
    }
}
