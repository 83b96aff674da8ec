package app.elisa.service

import android.util.Log
import io.reactivex.functions.Consumer

internal class DumpErrorConsumer<T>(
        val purchaseService: PurchaseService,
        val callback: PurchaseService.Callback<*>?
) : Consumer<T> {
    /**
     * Logs the message and hands it to the callback. Throws ClassCastException when the value is
     * not a Throwable.
     */
    override fun accept(t: T) {
        val error = t as Throwable
        val tag = purchaseService.tag
        Log.e(tag, "error dump data: ${error.message}")
        callback?.onError(error.message)
    }
}
