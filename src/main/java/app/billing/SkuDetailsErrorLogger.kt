/*
 * Logs a SKU details failure as a message without a stack trace; the item passed in must be a
 * Throwable.
 */
package app.billing

import android.util.Log
import io.reactivex.functions.Consumer

class SkuDetailsErrorLogger<T>(val manager:BillingManager) : Consumer<T>{
    override fun accept(t: T) {
        Log.e(manager.logTag, "on error " + (t as Throwable))
    }
}
