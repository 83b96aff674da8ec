/*
 * Handles the in-app history reply from InAppQueryTask by consuming every listed purchase. Each
 * consume gets its own ConsumeResponseHandler, which logs the outcome.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener

class PurchaseHistoryConsumer(val owner:InAppQueryTask) : PurchaseHistoryResponseListener{
    override fun onPurchaseHistoryResponse(responseCode: Int, purchases: MutableList<Purchase>?) {
        Log.e(owner.manager.logTag, "responseInApps  "+responseCode+" - "+purchases)
        // The response code is not checked, and a null list means nothing is consumed.
        if (purchases!=null){
            for (purchase in purchases) {
                Log.e(owner.manager.logTag, "consume item... " + purchase.orderId + " - " +purchase.purchaseToken)
                owner.manager.billingClient.consumeAsync(purchase.purchaseToken,ConsumeResponseHandler(this))
            }
        }
    }
}
