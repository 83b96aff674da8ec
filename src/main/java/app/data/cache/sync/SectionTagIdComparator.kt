/*
 * Orders section tags by tagIdValue ascending; with compareValues, a null value sorts first.
 */
package app.data.cache.sync

import app.data.cache.model.SectionTag
import java.util.Comparator

internal class SectionTagIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SectionTag).tagIdValue, (o2 as SectionTag).tagIdValue)
    }
}
