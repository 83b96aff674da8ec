package app.data.cache.model;

/**
 * Maps an Issue to its proxy. Any other object causes ClassCastException.
 */
public final class IssueProxyProvider implements io.requery.util.function.Function {
    @Override
    public Object apply(Object object) {
        return Issue.getProxy((Issue) object);
    }
}
