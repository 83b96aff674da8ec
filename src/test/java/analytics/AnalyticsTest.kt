/*
 * Robolectric checks that analytics calls reach the right trackers. Opening the splash screen must
 * send exactly one page hit each to Google Analytics and Answers, and none to Batch under the
 * mcc001 configuration. A share click in settings must reach all three. An install-referrer
 * broadcast must leave exactly its decoded utm fields in the "REF" preferences. Each test reads
 * counts before acting and compares afterwards, and app state is reset after each test.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import com.batch.android.Batch
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.ShareEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.SettingsActivity
import com.telsanex.kiosque.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.resetAppState
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @After
    fun dropAppState() = resetAppState()

    // The stand-ins' records outlive one test's application: each test counts what it adds.
    private val gaTracker: Tracker get() = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).trackers.last()
    /**
     * Counts events of the given class that carry name among their attribute values, such as a
     * ContentViewEvent with "/launch".
     */
    private fun answers(type: Class<*>, name: String) = Answers.getInstance().loggedEvents.count { type.isInstance(it) && it.attributes.containsValue(name) }
    private fun batch(event: String, label: String) = Batch.User.getTrackedEvents().count { it.name == event && it.label == label }

    @Test
    @Config(qualifiers = "mcc001") // test-only variant: WITNESS_BATCH_ENABLED false
    fun openingAScreenSendsOnePageHitToEachEnabledTrackerOnly() {
        val answersBefore = answers(ContentViewEvent::class.java, "/launch")
        val batchBefore = batch("visited_page", "launch")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Dispatch is asynchronous, so the test polls until Answers shows the new hit.
        waitUntil { answers(ContentViewEvent::class.java, "/launch") > answersBefore }
        // one more hit through the same single-thread pipeline: the first one is fully dispatched
        Analytics.trackPage(app.cache.uri.ScreenInfo("flush", "flush", "/flush", RuntimeEnvironment.getApplication()))
        waitUntil { answers(ContentViewEvent::class.java, "/flush") > 0 }

        // "&t" and "&dp" are the Analytics hit type and page path, so this asserts exactly one
        // screenview of "/launch".
        assertEquals(1, gaTracker.sentHits.count { it["&dp"] == "/launch" && it["&t"] == "screenview" })
        assertEquals(answersBefore + 1, answers(ContentViewEvent::class.java, "/launch"))
        // An unchanged Batch count shows the disabled tracker received nothing.
        assertEquals(batchBefore, batch("visited_page", "launch"))
    }

    @Test
    fun anEventReachesEveryTracker() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val prefs = activity.supportFragmentManager.fragments.first() as SettingsActivity.PrefsFragment
        val sharesBefore = answers(ShareEvent::class.java, "settings")
        val batchBefore = batch("share", "")
        prefs.findPreference(prefs.getString(R.string.key_preferences_share)).performClick()
        // Both Answers and Batch must show the event before Google Analytics is checked.
        waitUntil { answers(ShareEvent::class.java, "settings") > sharesBefore && batch("share", "") > batchBefore }

        // "&ec" and "&ea" are the event category and action.
        assertEquals(1, gaTracker.sentHits.count { it["&t"] == "event" && it["&ec"] == "settings" && it["&ea"] == "share" })
    }

    @Test
    fun referrerBroadcastStoresItsUtmFields() {
        val context = RuntimeEnvironment.getApplication()
        // The package makes the broadcast reach this app's receiver. "%20" and "+" must both
        // decode to a space.
        context.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.packageName)
                .putExtra("referrer", "utm_source=news%20letter&utm_medium=email&utm_campaign=spring&utm_term=a+b&other=x"))
        // Runs the receiver, which is delivered on the main looper.
        shadowOf(getMainLooper()).idle()

        val ref = context.getSharedPreferences("REF", Context.MODE_PRIVATE)
        // The whole map is compared, so the unknown "other" key must not be stored.
        assertEquals(mapOf("utm_source" to "news letter", "utm_medium" to "email", "utm_campaign" to "spring", "utm_term" to "a b"), ref.all)
    }
}
