/*
 * Opens the store purchase screen for one product and SKU type from the given activity. It turns
 * the immediate response code into a Snackbar on the activity's main coordinator view.
 */
package app.billing

import android.app.Activity
import android.support.design.widget.Snackbar
import android.util.Log
import app.resources.ViewIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.BillingFlowParams

class PurchaseFlowLauncher(val manager: BillingManager, val productId: String, val skuType: String, val activity: Activity) : Runnable {
    override fun run() {

        val flowParams = BillingFlowParams.newBuilder()
                .setSku(productId).setType(skuType)
                .build()

        val responseCode = manager.billingClient.launchBillingFlow(activity, flowParams)

        // An already-owned item gets its own message. It is checked first, so it never reaches the
        // generic error branch.
        if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            Log.e(manager.logTag, "item already owned")
            Snackbar.make(activity.findViewById(ViewIds.main_coordinator), "Vous possédez déjà cet élément !", Snackbar.LENGTH_LONG)
                    .show()
        } else {
            Log.e(manager.logTag, "response billing error : " + responseCode)
            // OK shows nothing here, because the actual purchase result arrives later through the
            // billing client's purchases-updated listener.
            if (responseCode != BillingResponse.OK) {
                Snackbar.make(activity.findViewById(ViewIds.main_coordinator), "Une erreur est survenue, veuillez réessayer ultérieurement.", Snackbar.LENGTH_LONG)
                        .show()
            }
        }
    }
}
