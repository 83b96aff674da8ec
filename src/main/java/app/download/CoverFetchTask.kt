package app.download

import android.util.Log
import app.data.cache.model.IssuePage
import java.util.concurrent.Callable

/**
 * Downloads the cover image for the page's issue on the calling thread. Any exception becomes the
 * observable's error.
 */
class CoverFetchTask(private val owner: CoverFetchMapper, private val page: IssuePage) : Callable<IssuePage> {

    @Throws(Exception::class)
    override fun call(): IssuePage {
        Log.d(IssueLoader.TAG, "fetching cover for " + this.page.issueId + " ...")
        IssueLoader.downloadCover(owner.context, page.pageUrl, page.issueId)
        return page
    }

}
