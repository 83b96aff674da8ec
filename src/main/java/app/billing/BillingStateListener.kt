/*
 * Tracks the billing connection in the manager's connected flag and runs the supplied callback
 * once setup succeeds. A disconnect only clears the flag and does not run the callback.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

class BillingStateListener(val manager:BillingManager, val callback:Runnable) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        manager.connected = false
    }


    override fun onBillingSetupFinished(responseCode: Int) {
        Log.e(manager.logTag, "setup finished "+responseCode)
        // Any other setup code leaves connected unchanged and skips the callback.
        if (responseCode==BillingClient.BillingResponse.OK){
            manager.connected = true
            callback.run()
        }
    }
}
