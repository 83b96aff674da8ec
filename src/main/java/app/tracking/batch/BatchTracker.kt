/*
 * Forwards page views and events as Batch user events; each page becomes a visited_page event
 * labelled with page.author.
 */
package app.tracking.batch

import app.content.api.TrackedScreen
import app.tracking.AbstractTracker
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.telsanex.kiosque.femmeactuellesenior.R

class BatchTracker : AbstractTracker() {
    override val resourceId: Int
        get() = R.bool.WITNESS_BATCH_ENABLED

    override fun trackPage(page: TrackedScreen) {
        Batch.User.trackEvent("visited_page", page.author, null as BatchEventData?)
    }

    /**
     * Only action and label are sent, e.g. action share with label article; category, value and
     * page are ignored.
     */
    override fun trackEvent(page: TrackedScreen, category: String, action: String, label: String, value: String?) {
        Batch.User.trackEvent(action, label, null as BatchEventData?)
    }
}
