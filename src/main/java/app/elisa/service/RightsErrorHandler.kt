/*
 * Handles a failed rights request: logs the Throwable with its stack trace at error level and
 * passes its message to the optional callback.
 */
package app.elisa.service

import android.util.Log

internal class RightsErrorHandler<T>(
    private val purchaseService: PurchaseService,
    private val callback: PurchaseService.Callback<*>?
) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val throwable = o as Throwable?
        Log.e(PurchaseService.TAG, "error rights: $throwable", throwable)
        callback?.onError(throwable?.message)
    }

}
