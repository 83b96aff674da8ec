/*
 * Returns whatever IssueManager reports as the page URLs of the activity's current issue, possibly
 * null.
 */
package app.reader.slideshow

import app.data.manager.IssueManager
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import java.util.concurrent.Callable

class LoadThumbnailsCallable(private val activity: FullSlideshowActivity) : Callable<Any> {

    override fun call(): Any? {
        return IssueManager.getPageUrls(activity, activity.currentIssue)
    }

}
