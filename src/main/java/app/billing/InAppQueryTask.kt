/*
 * Queries the in-app purchase history and gives the reply to PurchaseHistoryConsumer, which
 * consumes every purchase it returns.
 */
package app.billing

import com.android.billingclient.api.BillingClient

class InAppQueryTask(val manager:BillingManager) : Runnable{
    override fun run() {
        manager.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,PurchaseHistoryConsumer(this))
    }

}
