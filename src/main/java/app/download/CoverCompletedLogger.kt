/*
 * Consumer that only logs each completed cover page, at error level, under IssueLoader's tag.
 */
package app.download

import android.util.Log
import app.data.cache.model.IssuePage
import io.reactivex.functions.Consumer

object CoverCompletedLogger : Consumer<IssuePage> {
    override fun accept(t: IssuePage) {
        Log.e(IssueLoader.TAG, "has completed " + t)
    }

}
