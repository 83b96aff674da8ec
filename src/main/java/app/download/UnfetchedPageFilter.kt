/*
 * Keeps, in their original order, the pages given at construction whose file is not yet cached in
 * IssueCache; if every page is cached, the result is empty.
 */
package app.download

import app.data.cache.model.IssuePage
import io.reactivex.functions.Function
import java.util.ArrayList

class UnfetchedPageFilter (private val pages: List<IssuePage>) : Function<List<IssuePage>, List<IssuePage>> {

    override fun apply(t: List<IssuePage>): List<IssuePage> {
        val filtered = ArrayList<IssuePage>()
        for (page in pages) {
            val isCached = IssueCache.instance.isCachedFile(IssueCache.instance.getPageFilePath(page))
            if (!isCached) {
                filtered.add(page)
            }
        }
        return filtered
    }
}
