/*
 * Reads the API status response and, while the service still holds a context, maps the status
 * string to an internal event sent through notifyEvent. The values "maintenance", "obsolete" and
 * "deprecated" each raise their own broadcast name. "current" and unknown values are only logged.
 */
package app.elisa.service

import android.content.Context
import android.util.Log
import com.telsanex.elisa.data.network.model.Status

internal class StatusHandler<T>(private val purchaseService: PurchaseService) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val status = o as Status
        Log.w(PurchaseService.TAG, "status: $status")
        val contextRef = purchaseService.contextRef
        // Without a context reference, only the status line above is logged and no event is sent.
        if (contextRef == null) return

        val context: Context? = contextRef.get()
        if (context != null) {

            // Stays null for current or unrecognised statuses, so the check below sends nothing
            // for them. For example, "obsolete" sets BROADCAST_REST_API_OBSOLETE.
            var internalEvent: String? = null
            when (status.status) {
                "current" -> Log.e(PurchaseService.TAG, "targetting the current api, ok")
                "maintenance" -> {
                    Log.e(PurchaseService.TAG, "current api in maintenance, should try later")
                    internalEvent = "BROADCAST_REST_API_MAINTAIN"
                }
                "obsolete" -> {
                    Log.e(PurchaseService.TAG, "targetting an obsolete api, should lock & update")
                    internalEvent = "BROADCAST_REST_API_OBSOLETE"
                }
                "deprecated" -> {
                    Log.e(PurchaseService.TAG, "targetting a deprecated api, should update soon")
                    internalEvent = "BROADCAST_REST_API_DEPRECATED"
                }
                else -> Log.e(PurchaseService.TAG, "api status : ${status.status}")
            }
            if (internalEvent != null) {
                purchaseService.notifyEvent(internalEvent)
            }
        }
    }
}
