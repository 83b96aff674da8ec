/*
 * Handles a failed status request: logs the received Throwable and notifies no callback.
 */
package app.elisa.service

import android.util.Log

internal class StatusErrorHandler<T>(private val purchaseService: PurchaseService) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val throwable = o as Throwable?
        Log.w(PurchaseService.TAG, "error status: $throwable")
    }

}
