/*
 * Passes an in-app purchase history reply to a Reactive Streams subscriber, so that
 * InAppPurchaseSource can feed a Single with one list followed by completion.
 */
package app.billing

import android.util.Log
import app.cache.uri.ElisaCore
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import org.reactivestreams.Subscriber

class InAppHistoryEmitter(val source:InAppPurchaseSource<*>, val emitter:Subscriber<in List<Purchase>>?):PurchaseHistoryResponseListener{
    override fun onPurchaseHistoryResponse(responseCode: Int, purchases: MutableList<Purchase>?) {
        Log.e(source.task.manager.logTag, "responseSubs  "+responseCode+" - "+purchases)
        // A null history becomes an empty list, so a non-null subscriber gets exactly one item
        // before onComplete, whatever the response code.
        emitter?.onNext(purchases?: emptyList())
        emitter?.onComplete()
        if (purchases!=null){
            for (purchase in purchases) {
                ElisaCore.getSettings()
            }
        }
    }
}
