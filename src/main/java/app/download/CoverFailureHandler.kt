package app.download

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Clears every marked URL, not only the one whose fetch failed.
 */
object CoverFailureHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(IssueLoader.TAG, "error " + t)

        // allow to retry downloading next time
        IssueLoader.requestedCoverUrls.clear()
    }

}
