/*
 * Callable that stores one page or thumbnail file, per the page's thumb flag, through
 * IssueLoader.loadPageFile with the mapper's context, then returns the same page; any exception
 * becomes the observable's error.
 */
package app.download

import android.util.Log
import app.data.cache.model.IssuePage
import java.util.concurrent.Callable

class PageFetchTask(private val owner: PageFetchMapper, private val page: IssuePage) : Callable<IssuePage> {

    @Throws(Exception::class)
    override fun call(): IssuePage {
        val type = if (page.thumb) "thumb" else "page"
        Log.d(IssueLoader.TAG, "fetching " + type + " " + this.page.pageNumber + " ...")
        IssueLoader.loadPageFile(owner.context, page)
        return page
    }

}
