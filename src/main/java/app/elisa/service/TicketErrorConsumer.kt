package app.elisa.service

import android.util.Log
import io.reactivex.functions.Consumer

internal class TicketErrorConsumer<T>(val purchaseService: PurchaseService, val callback: PurchaseService.Callback<List<*>>?) : Consumer<T> {
    /**
     * Logs the message and reports the refusal to the callback. Throws ClassCastException when the
     * value is not a Throwable.
     */
    override fun accept(t: T) {
        val error = t as Throwable
        val tag = purchaseService.tag
        Log.e(tag, "error token: ${error.message}")
        callback?.onError(error.message)
    }
}
