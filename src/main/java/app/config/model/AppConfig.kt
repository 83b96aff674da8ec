/*
 * Mutable app settings holder; the two getters turn an unset provider list into an empty list, so
 * callers never see null.
 */
package app.config.model

import android.app.Application

class AppConfig {
    @JvmField var application: Application? = null
    @JvmField var providers: List<Lazy<Any>>? = null
    @JvmField var trackingProviders: List<Lazy<Any>>? = null
    @JvmField var debugEnabled: Boolean = false
    @JvmField var apiKey: String? = null

    val lazyAnalyticsProviders get() = providers.orEmpty()
    val lazyTrackingProviders get() = trackingProviders.orEmpty()
}
