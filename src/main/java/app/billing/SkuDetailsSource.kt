/*
 * Publishes store details for a fixed list of SKUs queried as the INAPP type. Each subscribe sends
 * one asynchronous details query, and SkuDetailsListener forwards its reply to that subscriber.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class SkuDetailsSource<T>(val skus:List<String>, val manager:BillingManager):Publisher<List<SkuDetails>>{
    override fun subscribe(emitter: Subscriber<in List<SkuDetails>>?) {
        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.INAPP)
                .build()
        manager.billingClient.querySkuDetailsAsync(params, SkuDetailsListener(emitter))
    }
}
