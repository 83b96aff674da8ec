/*
 * Mutable settings handed to ElisaCore.init, which copies them; application, sourceId and
 * mainClass are lateinit and must be set before that call.
 */
package app.cache.uri

import android.app.Application
import com.telsanex.elisa.ui.main.MainActivity

class ElisaConfig {

    lateinit var application: Application

    lateinit var sourceId: String

    var isTrackingEnabled: Boolean = false

    var isBugReportEnabled: Boolean = false

    var isCacheEnabled: Boolean = false

    var isServicesEnabled: Boolean = false

    var isErrorHandlerEnabled: Boolean = true

    var environment: String = "production"

    lateinit var mainClass: Class<out MainActivity>
}
