/*
 * Casts both elements to CarouselItem and compares their foreground images with compareValues,
 * which orders null before any non-null value. A kind other than 0 or 1 throws
 * NullPointerException, and a non-CarouselItem element throws ClassCastException.
 */
package unnamed;

import app.data.cache.model.CarouselItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders CarouselItem elements by foreground image, and both kinds compare
 * the same way.
 */
public final class CarouselImageComparator<T> implements Comparator<T> {
    public final int kind;

    public CarouselImageComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(T lhs, T rhs) {
        switch (this.kind) {
            default:
                throw null;
            case 0:
                return ComparisonsKt.compareValues(((CarouselItem) lhs).getForegroundImage(), ((CarouselItem) rhs).getForegroundImage());
            case 1:
                return ComparisonsKt.compareValues(((CarouselItem) lhs).getForegroundImage(), ((CarouselItem) rhs).getForegroundImage());
        }
    }
}
