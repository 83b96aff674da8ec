/*
 * Receives a single-result response, casts it to a list of NetworkLives, converts it with
 * Live.fromLives and hands the result to the optional callback; an error is logged.
 */
package app.elisa.service

import android.util.Log
import app.data.cache.model.Live
import com.telsanex.elisa.data.network.model.NetworkLives

internal class LivesSubscriber(
    private val purchaseService: PurchaseService,
    private val callback: PurchaseService.Callback<List<Live>>?
) : PurchaseService.BaseSingleObserver<Any>() {
    override fun onSuccess(o: Any) {
        val lives = o as List<NetworkLives>
        Log.w(PurchaseService.TAG, "success lives: $o")
        callback?.onSuccess(Live.fromLives(lives))
    }

    override fun onError(throwable: Throwable) {
        Log.w(PurchaseService.TAG, "error lives: $throwable")
    }
}
