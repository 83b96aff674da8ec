/*
 * Error side of ParutionConsumer: logs the failure and forwards only its message, which is null
 * for a null throwable or message, to the optional callback.
 */
package app.elisa.service

import android.util.Log
import app.data.cache.model.ParutionMapper
import io.reactivex.functions.Consumer

class ParutionErrorConsumer(private val purchaseService: PurchaseService,private val callback: PurchaseService.Callback<ParutionMapper>?) : Consumer<Throwable>{
    override fun accept(error: Throwable?) {
        Log.i(purchaseService.tag, "error parution by id: $error")
        callback?.onError(error?.message)
    }
}
