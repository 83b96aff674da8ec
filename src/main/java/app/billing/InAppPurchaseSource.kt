/*
 * Publishes the in-app purchase history. Each subscribe starts a new asynchronous history query,
 * and InAppHistoryEmitter forwards its reply to that subscriber.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class InAppPurchaseSource<T>(val task:PurchaseSyncTask) : Publisher<List<Purchase>> {
    override fun subscribe(emitter: Subscriber<in List<Purchase>>?) {
        task.manager.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, InAppHistoryEmitter(this, emitter))
    }
}
