/*
 * Casts to Issue and String, so null reaches Issue.setTitleValue unchanged, while a value of any
 * other type throws ClassCastException.
 */
package app.data.cache.model;

/**
 * Issue.title property.
 */
public final class IssueTitleProperty implements io.requery.proxy.Property {
    @Override
    public void set(Object object, Object value) {
        Issue.setTitleValue((Issue) object, (String) value);
    }

    @Override
    public Object get(Object object) {
        return Issue.getTitleValue((Issue) object);
    }
}
