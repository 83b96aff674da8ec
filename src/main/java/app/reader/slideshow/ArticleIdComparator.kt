/*
 * Sorts ArticleDetail values in ascending order of id, using compareValues.
 */
package app.reader.slideshow

import app.data.cache.model.ArticleDetail
import java.util.Comparator

internal class ArticleIdComparator<T : ArticleDetail> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.id, b.id)
    }
}
