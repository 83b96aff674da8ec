/*
 * Forwards a SKU details reply to the subscriber as one list followed by completion.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import org.reactivestreams.Subscriber

class SkuDetailsListener(val emitter:Subscriber<in List<SkuDetails>>?):SkuDetailsResponseListener{

    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: MutableList<SkuDetails>?) {
        // A null or empty reply sends the subscriber no item, no error and no completion.
        if (skuDetailsList!=null && !skuDetailsList.isEmpty()){
            emitter?.onNext(skuDetailsList)
            emitter?.onComplete()
        }

    }
}
