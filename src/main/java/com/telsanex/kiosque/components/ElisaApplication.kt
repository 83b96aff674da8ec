/*
 * Starts the app process: it initialises ElisaCore, configures Batch push, sets up analytics with
 * three lazily built tracker providers, then creates the app shortcuts. setupPush builds a
 * BatchConfig and passes its values to Batch. It also installs the channel interceptor and the
 * channel name provider and registers activity callbacks. Finally it schedules the opt-in sync to
 * run on the main thread three seconds later.
 */
package com.telsanex.kiosque.components

import android.app.Application
import android.os.Handler
import android.support.v4.content.ContextCompat
import app.cache.uri.ElisaConfig
import app.cache.uri.ElisaCore
import app.data.manager.Providers
import app.data.providers.GoogleAnalyticsTrackerFactory
import app.common.kiosk.providers.CrashlyticsTrackerFactory
import app.data.providers.BatchTrackerFactory
import app.push.batch.BatchConfig
import app.push.batch.HighImportanceChannelInterceptor
import app.common.push.PushActivityCallbacks
import app.push.batch.PushOptInSyncTask
import app.common.push.PushResources
import com.batch.android.Batch
import com.batch.android.BatchNotificationChannelsManager
import com.batch.android.Config
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import analytics.Analytics
import app.config.model.AppConfig
import java.util.concurrent.TimeUnit

class ElisaApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        ElisaCore.init(ElisaConfig().apply {
            application = this@ElisaApplication
            isBugReportEnabled = false
            isTrackingEnabled = true
            sourceId = "YOUR_SOURCE_ID"
            environment = "production"
            isServicesEnabled = false
            mainClass = MainActivity::class.java
        })

        setupPush()

        run {
            // trackingProviders stays empty; only providers receives the tracker factories.
            val trackingProviders = mutableListOf<Lazy<Any>>()
            val providers = mutableListOf<Lazy<Any>>()

            providers.run {
                clear()
                addAll(listOf(
                    lazy(GoogleAnalyticsTrackerFactory),
                    lazy(CrashlyticsTrackerFactory),
                    lazy(BatchTrackerFactory)
                ))
            }

            Analytics.init(AppConfig().apply {
                application = this@ElisaApplication
                this.providers = providers
                this.trackingProviders = trackingProviders
                // build type compared against "debug": enabled for debug builds only
                debugEnabled = "release" == "debug"
                apiKey = null
            })
        }

        Providers.appShortcuts.createShortcuts(this)
    }

    private fun setupPush() {
        val color = ContextCompat.getColor(this, R.color.elisaColorAccent)

        val batchConfig = BatchConfig().apply {
            application = this@ElisaApplication
            batchId = getString(R.string.elisa_push_batch_id)
            smallIconResId = R.drawable.elisa_ic_push
            notificationColor = color
        }

        // Batch gets only the API key here; the icon and color are applied separately below.
        Batch.setConfig(Config(batchConfig.batchId))

        // Each let block skips its setter when the value is null; in this setup both values are
        // assigned above.
        batchConfig.smallIconResId?.let { smallIconResId ->
            Batch.Push.setSmallIconResourceId(smallIconResId)
        }
        batchConfig.notificationColor?.let { color ->
            Batch.Push.setNotificationsColor(color)
        }

        Batch.Messaging.setDoNotDisturbEnabled(true)

        Batch.Push.getChannelsManager().apply {
            // Building the interceptor also creates the high-importance channel on Android O and
            // later, using the application context.
            setChannelIdInterceptor(HighImportanceChannelInterceptor(batchConfig.application, PushResources.notification_channel_id))
            setChannelNameProvider(BatchNotificationChannelsManager.StringResChannelNameProvider(batchConfig.application, PushResources.notification_channel_name))
        }

        batchConfig.application.registerActivityLifecycleCallbacks(PushActivityCallbacks())

        // Handler() binds to the current looper, which is the main one in onCreate. The sync runs
        // after 3 seconds, that is 3000 ms.
        Handler().postDelayed(PushOptInSyncTask(batchConfig), TimeUnit.SECONDS.toMillis(3))
    }
}
