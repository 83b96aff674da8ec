package app.download

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Only logs the error; the URL stays marked in requestedCoverUrls.
 */
object CoverErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(IssueLoader.TAG, "error fetch cover " + t)
    }

}
