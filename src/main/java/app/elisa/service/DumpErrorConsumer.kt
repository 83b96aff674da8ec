package app.elisa.service

import android.util.Log
import io.reactivex.functions.Consumer

internal class DumpErrorConsumer<T>(
        val repository: PurchaseService,
        callback: PurchaseService.Callback2<*>?
) : Consumer<T> {
    /**
     * Only logs the message. Throws ClassCastException when the value is not a Throwable.
     */
    override fun accept(t: T) {
        val error = t as Throwable
        val tag = repository.tag
        Log.e(tag, "error dump data: ${error.message}")
    }
}
