package app.data.cache.model;

/**
 * Maps an Issue to its identifier. Any other object causes ClassCastException.
 */
public final class ListingIdentifierFunction implements d.c.j.a.a_2 {
    @Override
    public Object apply(Object object) {
        return Issue.getIdentifier((Issue) object);
    }
}
