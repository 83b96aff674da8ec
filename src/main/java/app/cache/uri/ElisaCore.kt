/*
 * Process-wide holder of the library's settings and startup work. init copies an ElisaConfig into
 * private fields. Only if the issue cache base path can be set up does it start purchases, memory
 * trimming, optional background request services and billing, and mark the core initialized. The
 * getters return the copied values; calling getPackageName or notifyIssuesChanged before init
 * throws because application is still unset.
 */
package app.cache.uri

import android.app.Application
import app.data.manager.Providers
import app.download.IssueCache
import app.elisa.service.PurchaseService
import com.telsanex.elisa.data.network.service.RequestTaskService
import com.telsanex.elisa.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins

object ElisaCore {

    private lateinit var application: Application

    private lateinit var source: String

    private var environment = "production"

    private var servicesEnabled = false

    private var errorHandlerEnabled = true

    private var cacheEnabled = false

    private var trackingEnabled = false

    private var bugReportEnabled = false

    /**
     * Default used until init replaces it with config.mainClass.
     */
    private var mainActivityClass: Class<out MainActivity> = MainActivity::class.java

    fun init(config: ElisaConfig) {
        application = config.application
        source = config.sourceId
        environment = config.environment
        servicesEnabled = config.isServicesEnabled
        errorHandlerEnabled = config.isErrorHandlerEnabled
        trackingEnabled = config.isTrackingEnabled
        bugReportEnabled = config.isBugReportEnabled
        cacheEnabled = config.isCacheEnabled
        mainActivityClass = config.mainClass

        // When the base path cannot be set up, none of the services below start and isInitialized
        // stays false.
        if (IssueCache.instance.initBasePath(application.applicationContext)) {
            PurchaseService.create(application, environment, source)
            application.registerComponentCallbacks(MemoryTrimListener())
            ScreenInfo("background", "background", "/background", application.applicationContext)

            if (servicesEnabled) {
                RequestTaskService.initialize(application.applicationContext)
                RequestTaskService.scheduleTask(application.applicationContext)
                RequestTaskService.start(application.applicationContext)
            }

            // init providers
            Providers.billingManager.initialize(application.applicationContext)
            initialized = true

        }
        // Installed whether or not the cache setup succeeded; it replaces any RxJava error handler
        // set before.
        if (errorHandlerEnabled) {
            RxJavaPlugins.setErrorHandler(ErrorHandler)
        }

    }

    fun isInitialized() = initialized

    fun getPackageName() = application.packageName

    fun isTrackingEnabled() = trackingEnabled

    fun isBugReportEnabled() = bugReportEnabled

    /**
     * Always null here.
     */
    fun getSettings(): BaseHelper? = null

    /**
     * Issues were downloaded or deleted: the launcher shortcuts are rebuilt.
     */
    fun notifyIssuesChanged() = Providers.appShortcuts.createShortcuts(application)

    fun isCacheEnabled() = cacheEnabled

    fun isServicesEnabled() = servicesEnabled

    fun getMainActivityClass(): Class<out MainActivity> = mainActivityClass

    private var initialized = false
}
