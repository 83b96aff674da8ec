/*
 * Runs on the io scheduler from IssueLoader.loadIssue. It looks up the issue's zip URL, wraps it
 * as an IssuePage for that issue and downloads it to the assets zip path. The page is returned on
 * success, and a failed download throws instead.
 */
package app.download

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.data.cache.model.IssuePage
import app.data.manager.IssueManager
import java.util.concurrent.Callable

/**
 * Le Callable à exécuter dans le thread de travail pour télécharger un zip.
 */
class ZipLoadCallable(private val context: Context, private val issueId: String)
    : Callable<Any> {

    override fun call(): Any {
        val eddZip =
                IssueManager.getInstance().getEddZip(IssueRepository.getInstance(context).findIssue(
                        issueId))
        val page = IssuePage(eddZip, issueId, 0, false)
        IssueLoader.downloadFile(context, page.pageUrl, page.issueId,
                IssueCache.getInstance().getAssetsZipPath(issueId), !page.thumb)
        return page
    }
}
