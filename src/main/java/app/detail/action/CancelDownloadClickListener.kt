/*
 * Acts as the "Plus tard" snackbar action: it stops the issue's download, writes status 1 to the
 * stored issue and tracks a download-cancel event.
 */
package app.detail.action

import android.view.View
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import analytics.Analytics

class CancelDownloadClickListener constructor(val receiver: PurchaseReceiver, val issueId: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        IssueManager.stopIssueDownload(receiver.activity, issueId!!)

        var dao = IssueRepository.getInstance(receiver.activity)
        dao.findIssue(issueId)?.let {
            it.values[Issue.STATUS] = 1

            // Only the STATUS column is sent. If findIssue returns null, no status is written.
            dao.runRequest(it, Issue.STATUS)
        }

        receiver.activity.getScreenInfoLazy()?.value?.let {
            Analytics.trackEvent(it, "magazine", "download-cancel", "${receiver.activity.issue?.title} n${receiver.activity.issue?.number}", null)
        }
    }

}
