/*
 * Handles the catalog broadcasts that the presenter registers for. On success or failure it
 * schedules a ReloadCatalogTask on the main thread 1.5 seconds later. On success it also refreshes
 * the billing manager.
 */
package app.home.carousel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.data.manager.Providers

class CatalogBroadcastReceiver(private val context: Context, val carousel: CarouselPresenter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e(carousel.tag, "receive event : " + intent.action)
        intent.action?.let {

            // The carousel OK and KO actions also pass the presenter's filter, but here they are
            // only logged and start no reload.
            if (it == "BROADCAST_REST_CATALOG_KO" || it == "BROADCAST_REST_CATALOG_OK") {

                Handler(Looper.getMainLooper()).postDelayed(ReloadCatalogTask(this), 1500)
                // Only success refreshes the billing manager, using the context given at
                // construction.
                if (intent.action == "BROADCAST_REST_CATALOG_OK") {
                    val billingManager = Providers.billingManager
                    billingManager.refresh(this.context)
                }
            }
        }
    }
}
