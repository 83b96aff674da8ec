/*
 * Consumer that logs each page emitted by a cover fetch, at error level, under IssueLoader's tag.
 */
package app.download

import android.util.Log
import app.data.cache.model.IssuePage
import io.reactivex.functions.Consumer

object CoverFetchedLogger : Consumer<IssuePage> {
    override fun accept(t: IssuePage) {
        Log.e(IssueLoader.TAG, "next fetch cover " + t)
    }

}
