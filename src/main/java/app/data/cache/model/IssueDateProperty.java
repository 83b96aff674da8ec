/*
 * Casts to Issue and String, so a null value passes through to Issue.setDateValue, while a value
 * of any other type throws ClassCastException.
 */
package app.data.cache.model;

/**
 * Issue.date property.
 */
public final class IssueDateProperty implements io.requery.proxy.Property {
    @Override
    public void set(Object object, Object value) {
        Issue.setDateValue((Issue) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getDateValue((Issue) object);
    }
}
