/*
 * Logs the message of each error a stream emits; a non-Throwable value throws ClassCastException.
 */
package app.elisa.service

import android.util.Log
import io.reactivex.functions.Consumer

internal class ErrorLogConsumer<T>(val purchaseService: PurchaseService) : Consumer<T> {
    override fun accept(throwable: T) {
        val tag = purchaseService.tag
        val exception = throwable as Throwable
        Log.e(tag, "err : ${exception.message}")
    }
}
