/*
 * Reads and writes an Issue's lastOpened value as a long. set and get take and return boxed
 * values, while setLong and getLong take and return the primitive directly.
 */
package app.data.cache.model;

/**
 * Issue.lastOpened property.
 */
public final class IssueLastOpenedProperty implements io.requery.proxy.LongProperty {
    @Override
    public void set(Object object, Object number) {
        Issue issue = (Issue) object;
        Long value = (Long) number;
        // A null number is skipped instead of being unboxed, so lastOpened keeps its current
        // value; a non-Long number has already thrown ClassCastException at the cast above.
        if (value != null) {
            Issue.setLastOpenedValue(issue, value.longValue());
        }
    }

    @Override
    public long getLong(Object object) {
        return Issue.getLastOpenedValue((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getLastOpenedValue((Issue) object);
    }

    @Override
    public void setLong(Object object, long value) {
        Issue.setLastOpenedValue((Issue) object, value);
    }
}
