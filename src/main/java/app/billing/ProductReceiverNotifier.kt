/*
 * Callback for a purchase-service request about one issue. Success broadcasts a purchase-done
 * event for the issue id and rechecks subscriptions, while an error broadcasts a purchase error
 * for that id.
 */
package app.billing

import android.util.Log
import app.data.cache.model.Issue
import app.data.manager.Providers
import app.elisa.service.PurchaseService.Callback
import com.android.billingclient.api.Purchase

class ProductReceiverNotifier(val product: Issue, val manager:BillingManager, purchase: Purchase) : Callback<Any>{

    override fun onSuccess(t: Any?) {
        t as List<*>?
        Log.e(manager.logTag, "notify receivers for product : ${product.id}")
        // The !! throws if the manager's context reference has been cleared, so this broadcast
        // needs a live context.
        Providers.broadcaster.sendPurchaseDone(manager.contextRef.get()!!, product.id)
        manager.checkSubscriptions()

    }
    override fun onError(reason: String?) {
        Log.e(manager.logTag, "receipt refused for product : ${product.id} ($reason)")
        Providers.broadcaster.sendPurchaseError(manager.contextRef.get()!!, product.id)
    }

}
