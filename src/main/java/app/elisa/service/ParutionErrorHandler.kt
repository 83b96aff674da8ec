package app.elisa.service

import android.util.Log

internal class ParutionErrorHandler<T>(private val purchaseService: PurchaseService) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        // Failures are only logged, and nothing is reported to any caller.
        val throwable = o as Throwable?
        Log.w(PurchaseService.TAG, "error parution: $throwable")
    }

}
