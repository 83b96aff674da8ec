package app.elisa.service

import android.util.Log
import app.data.cache.model.Live
import app.data.cache.model.LiveMapper

internal class LivesSubscriber(
    private val purchaseService: PurchaseService,
    private val callback: PurchaseService.Callback2<List<Live>>?
) : PurchaseService.EmptySubscriber<Any>() {
    override fun onNext(o: Any) {
        // Throws if the payload is not a list.
        val lives = o as List<*>
        Log.w(PurchaseService.TAG, "success lives: $o")
        callback?.onSuccess(LiveMapper.fromNetworkLives(lives))
    }

    /**
     * Errors are only logged, so the callback never learns of a failure.
     */
    override fun onError(throwable: Throwable) {
        Log.w(PurchaseService.TAG, "error lives: $throwable")
    }
}
