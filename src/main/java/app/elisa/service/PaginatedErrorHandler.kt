/*
 * Handles a failed paginated request: treats the value as a nullable Throwable, logs it and passes
 * its message to the optional callback.
 */
package app.elisa.service

import android.util.Log

internal class PaginatedErrorHandler<T>(private val purchaseService: PurchaseService, private val callback: PurchaseService.Callback<*>?) :
    io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val throwable = o as Throwable?
        Log.w(
            PurchaseService.TAG,
            "error paginated issues for tag : $throwable"
        )
        callback?.onError(throwable?.message)
    }
}
