package app.download

import android.content.Context
import android.util.Log
import app.data.cache.model.IssuePage
import app.data.manager.Providers
import io.reactivex.functions.Consumer

/**
 * cancelled is fixed at construction, so cancelling later does not stop these updates.
 */
class PageFetchConsumer(private val cancelled: Boolean, private val issueId: String,
                        private val context: Context) : Consumer<IssuePage> {
    override fun accept(t: IssuePage) {
        if (!cancelled) {
            Log.d(IssueLoader.TAG, "fetching page " + t.pageNumber + " ... OK");
            // clear page count caches
            IssueLoader.evictPageCountFor(issueId)

            // notify the loading progress every five pages
            if (t.pageNumber % 5 == 0) {
                // Pages 5, 10, 15 and so on trigger a broadcast; a last page not divisible by 5
                // does not.
                Providers.broadcaster.sendLoading(context, t)
            }
        }
    }
}
