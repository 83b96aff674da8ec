package app.data.cache.model;

/**
 * Issue.rating property.
 */
public final class ListingRatingProperty implements d.c.f.e_2 {
    public double a(Object object) {
        return Issue.getRating((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getRating((Issue) object);
    }

    /**
     * A null number is ignored and the rating keeps its previous value. A non-Double number throws
     * ClassCastException.
     */
    @Override
    public void a(Object object, Object number) {
        Issue issue = (Issue) object;
        Double value = (Double) number;
        if (value != null) {
            Issue.setRating(issue, value.doubleValue());
        }
    }

    public void a(Object object, double value) {
        Issue.setRating((Issue) object, value);
    }
}
