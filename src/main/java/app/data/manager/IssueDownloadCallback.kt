/*
 * Purchase-service callback for an issue download: either outcome removes key from
 * IssueManager.requestedIds, and a non-null success payload starts IssueLoader.loadPages for the
 * issue with both flags false.
 */
package app.data.manager

import android.content.Context
import app.data.cache.model.Issue
import app.download.IssueLoader
import app.elisa.service.PurchaseService

class IssueDownloadCallback(private val context : Context, private val issue : Issue, val key : String) : PurchaseService.Callback<Any> {

    override fun onSuccess(data : Any?) {
        @Suppress("UNCHECKED_CAST")
        val pairs = data as List<Pair<String, String>>?
        // The key is freed so a later queueIssue can fetch the pages again.
        IssueManager.requestedIds.remove(key)
        if (pairs != null) {
            IssueLoader.loadPages(context, issue.id, false, false)
        }
    }

    override fun onError(error : String?) {
        // Freeing the key on error as well lets the failed request be queued again.
        IssueManager.requestedIds.remove(key)
    }

}
