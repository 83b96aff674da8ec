/*
 * Opens a preview of the current issue by starting its download, launching the slideshow and
 * recording a preview event. Nothing happens when the issue or its id is null.
 */
package app.detail.action

import android.view.View
import app.data.manager.IssueManager
import app.reader.slideshow.SlideshowLauncher
import analytics.Analytics
import com.telsanex.elisa.ui.detail.DetailSimpleActivity

class PreviewClickListener(val activity: DetailSimpleActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.issue?.id?.let { issueId ->
            IssueManager.startIssueDownload(activity, issueId)
            // Each click calls startIssueDownload again before the slideshow opens at index 0.
            SlideshowLauncher.launch(activity, issueId, 0, true)

            // The event is skipped when no screen info is available.
            activity.getScreenInfoLazy()?.value?.let {
                Analytics.trackEvent(it, "magazine", "preview", "${activity.issue?.title} n${activity.issue?.number}", null)
            }
        }
    }
}
