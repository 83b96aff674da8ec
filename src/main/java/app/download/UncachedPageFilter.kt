package app.download

import android.content.Context
import app.data.cache.model.IssuePage
import app.data.manager.IssueManager
import io.reactivex.functions.Function
import java.io.File
import java.util.ArrayList

/**
 * Ignores the upstream list and filters the pages given at construction instead.
 */
class UncachedPageFilter(private val pages: List<IssuePage>,
                         private val context: Context) : Function<List<IssuePage>, List<IssuePage>> {

    override fun apply(t: List<IssuePage>): List<IssuePage> {
        val filtered = ArrayList<IssuePage>()
        for (page in this.pages) {
            // A page is kept only if its URL is not yet in requestedCoverUrls and its cover file is
            // missing or not newer than the issue's last modification.
            val coverMissing = !IssueLoader.requestedCoverUrls.contains(page.pageUrl) && !isCoverUpToDate(page.issueId)
            if (coverMissing) {
                filtered.add(page)
            }
        }
        return filtered
    }

    // the cover file must exist and be newer than the issue's last modification
    private fun isCoverUpToDate(issueId: String): Boolean {
        val cache = IssueCache.instance
        return cache.isCachedFile(cache.getCoverPath(issueId, false))
                && (!cache.isCachedFile(cache.getCoverPath(issueId, false))
                || File(cache.getCoverPath(issueId, false)).lastModified() > IssueManager.instance.getLastModified(context, issueId))
    }
}
