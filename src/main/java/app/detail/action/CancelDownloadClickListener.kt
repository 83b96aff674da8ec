package app.detail.action

import android.view.View
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import analytics.Analytics

class CancelDownloadClickListener constructor(val holder: PurchaseReceiver, val issueId: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // issueId must be non-null, or this throws before the stored status changes.
        IssueManager.stopIssueDownload(holder.activity, issueId!!)

        var dao = IssueRepository.getInstance(holder.activity)
        dao.findIssue(issueId)?.let {
            // Only the STATUS column is written back, with value 1.
            it.values[Issue.STATUS] = 1

            dao.runRequest(it, Issue.STATUS)
        }

        holder.activity.getScreenInfoLazy()?.value?.let {
            Analytics.trackEvent(it, "magazine", "download-cancel", "${holder.activity.issue?.title} n${holder.activity.issue?.number}", null)
        }
    }

}
