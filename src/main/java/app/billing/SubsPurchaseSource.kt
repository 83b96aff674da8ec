/*
 * Publishes the subscription purchase history. Each subscribe starts a new SUBS history query,
 * which is answered through SubsHistoryEmitter.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class SubsPurchaseSource<T>(val task:PurchaseSyncTask) : Publisher<List<Purchase>> {
    override fun subscribe(emitter: Subscriber<in List<Purchase>>?) {
        task.manager.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, SubsHistoryEmitter(this, emitter))
    }
}
