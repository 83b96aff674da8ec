/*
 * Reports page views and events to Crashlytics Answers and starts Fabric with Crashlytics. init
 * reads the Answers flag into enabled and, when it is set, starts Fabric. A second resource flag
 * decides whether the crash-reporting core is built disabled. Both tracking methods send through
 * Answers.getInstance() and do not check enabled themselves.
 */
package app.tracking.crashlytics

import android.content.Context
import app.content.api.TrackedScreen
import app.flags.FeatureFlags
import app.tracking.AbstractTracker
import app.tracking.PageTracker
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.ShareEvent
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric

class CrashlyticsTracker : AbstractTracker() {

    private val tag: String

    init {
        tag = "TAG-" + CrashlyticsTracker::class.java.simpleName
    }

    override val resourceId: Int
        get() = FeatureFlags.WITNESS_ANSWERS_ENABLED

    override fun init(context: Context): PageTracker {
        super.init(context)
        // Only set up Crashlytics once for the whole process
        if (enabled && !Fabric.isInitialized()) {
            // The core is disabled when WITNESS_CRASHLYTICS_ENABLED is false, independently of the
            // Answers flag held in enabled.
            val witnessCrashlyticsEnabled = context.resources.getBoolean(FeatureFlags.WITNESS_CRASHLYTICS_ENABLED)
            Fabric.with(context, Crashlytics.Builder().core(CrashlyticsCore.Builder().disabled(!witnessCrashlyticsEnabled).build()).build())
        }
        return this
    }

    override fun trackPage(page: TrackedScreen) {
        val instance = Answers.getInstance()
        // When Answers.getInstance() returns null, the page view is dropped.
        instance?.logContentView(ContentViewEvent().putContentType(page.author).putContentName(page.getTitle()).putContentId(page.getPath()))
    }

    override fun trackEvent(page: TrackedScreen, category: String, action: String, label: String, value: String?) {
        // A share action becomes a ShareEvent with the label as method and returns early; any
        // other action is logged as a custom event named category and action joined by a space,
        // e.g. "video play", dropping label and value.
        if ("share" == action) {
            val instance = Answers.getInstance()
            instance?.logShare(ShareEvent().putMethod(label).putContentType(page.author).putContentName(page.getTitle()).putContentId(page.getPath()))
            return
        }
        val instance = Answers.getInstance()
        instance?.logCustom(CustomEvent(category + " " + action))
    }
}
