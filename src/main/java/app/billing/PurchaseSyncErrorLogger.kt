/*
 * Logs a failure from the purchase sync chain with its stack trace; the item passed in must be a
 * Throwable.
 */
package app.billing

import android.util.Log
import io.reactivex.functions.Consumer

class PurchaseSyncErrorLogger<T>(val task:PurchaseSyncTask) : Consumer<T>{

    override fun accept(t: T) {
        Log.e(task.manager.logTag, "on error "+t, t as Throwable)
    }
}
