/*
 * Compares two Offer objects by ID through Kotlin's compareValues, which orders a null ID before
 * any other value. Kinds 0 and 1 compare the same way, and other kinds throw NullPointerException.
 */
package unnamed;

import app.data.cache.model.Offer;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OfferIdComparator<T> implements Comparator<T> {
    public final int kind;

    public OfferIdComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(T lhs, T rhs) {
        switch (this.kind) {
            default:
                throw null;
            case 0:
                return ComparisonsKt.compareValues(((Offer) lhs).getId(), ((Offer) rhs).getId());
            case 1:
                return ComparisonsKt.compareValues(((Offer) lhs).getId(), ((Offer) rhs).getId());
        }
    }
}
