/*
 * Reacts to purchase updates from the billing client. A successful result passes the purchases to
 * the manager, and a user cancellation broadcasts an aborted-purchase event.
 */
package app.billing

import android.util.Log
import app.data.manager.Providers
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchaseUpdateListener(val manager:BillingManager):PurchasesUpdatedListener{

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Any other response code is ignored without logging.
        when (responseCode) {
            BillingResponse.OK -> {
                Log.e(manager.logTag, "user purchase ok "+purchases)
                manager.handlePurchases(purchases,true,true)
            }
            BillingResponse.USER_CANCELED -> {
                Log.e(manager.logTag, "user cancelled purchase ?")
                // The !! throws if the context reference has already been cleared.
                Providers.broadcaster.sendBroadcast(manager.contextRef.get()!!,"BROADCAST_PURCHASE_ABORTED", null)

            }
        }
    }

}
