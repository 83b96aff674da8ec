/*
 * Forwards a subscription history reply to the subscriber of SubsPurchaseSource as one list
 * followed by completion. This is the list that feeds the Single zipped in PurchaseSyncTask.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import org.reactivestreams.Subscriber

class SubsHistoryEmitter(val source: SubsPurchaseSource<*>, val emitter: Subscriber<in List<Purchase>>?) : PurchaseHistoryResponseListener{

    override fun onPurchaseHistoryResponse(responseCode: Int, purchases: MutableList<Purchase>?) {
        Log.e(source.task.manager.logTag, "responseInApps "+responseCode+" - "+purchases)
        // A null list becomes an empty one, so zip still receives a value.
        emitter?.onNext(purchases?: emptyList())
        emitter?.onComplete()
    }
}
