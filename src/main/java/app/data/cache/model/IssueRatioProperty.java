package app.data.cache.model;

/**
 * Issue.ratio property.
 */
public final class IssueRatioProperty implements io.requery.proxy.DoubleProperty {
    public double getDouble(Object object) {
        return Issue.getRatioValue((Issue) object);
    }

    @Override
    public Object get(Object object) {
        return Issue.getRatioValue((Issue) object);
    }

    /**
     * A null number is ignored and the ratio keeps its previous value. A non-Double number throws
     * ClassCastException.
     */
    @Override
    public void set(Object object, Object number) {
        Issue issue = (Issue) object;
        Double value = (Double) number;
        if (value != null) {
            Issue.setRatioValue(issue, value.doubleValue());
        }
    }

    public void setDouble(Object object, double value) {
        Issue.setRatioValue((Issue) object, value);
    }
}
