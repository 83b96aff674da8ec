/*
 * Action that only logs "next" under IssueLoader's tag when it runs.
 */
package app.download

import android.util.Log
import io.reactivex.functions.Action

object NextLogRunnable : Action {
    override fun run() {
        Log.e(IssueLoader.TAG, "next")
    }
}
