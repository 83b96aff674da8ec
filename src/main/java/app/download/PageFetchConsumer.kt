package app.download

import android.content.Context
import android.util.Log
import app.data.cache.model.IssuePage
import app.data.manager.Providers
import io.reactivex.functions.Consumer

/**
 * Thumbnail loads send no progress; the flag is fixed at construction.
 */
class PageFetchConsumer(private val thumbnails: Boolean, private val issueId: String,
                        private val context: Context) : Consumer<IssuePage> {
    override fun accept(t: IssuePage) {
        if (!thumbnails) {
            Log.d(IssueLoader.TAG, "fetching page " + t.pageNumber + " ... OK");
            // clear page count caches
            IssueLoader.evictPageCount(issueId)

            // notify the loading progress every five pages
            if (t.pageNumber % 5 == 0) {
                // Pages 5, 10, 15 and so on trigger a broadcast; a last page not divisible by 5
                // does not.
                Providers.broadcaster.sendLoading(context, t)
            }
        }
    }
}
