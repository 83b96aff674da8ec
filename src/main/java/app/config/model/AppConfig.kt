package app.config.model

import android.app.Application
import app.analytics.tracking.Tracker2
import app.settings.Provider
import f.c_2

class AppConfig {
    @JvmField var application: Application? = null
    @JvmField var providers: List<c_2<Provider>>? = null
    @JvmField var analyticsProviders: List<c_2<Tracker2>>? = null
    @JvmField var debugEnabled: Boolean = false
    @JvmField var apiKey: String? = null
}
