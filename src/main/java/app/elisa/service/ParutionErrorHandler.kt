package app.elisa.service

import android.util.Log

internal class ParutionErrorHandler<T>(private val purchaseService: PurchaseService,
        private val zipCallback: PurchaseService.Callback<List<*>>?,
        private val pagesCallback: PurchaseService.Callback<List<*>>?) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        // Failures (an unknown or expired token) are logged and reported to both callbacks.
        val throwable = o as Throwable?
        Log.w(PurchaseService.TAG, "error parution: $throwable")
        zipCallback?.onError(throwable?.message)
        pagesCallback?.onError(throwable?.message)
    }

}
