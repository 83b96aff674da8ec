/*
 * Robolectric tests of the settings screen. Each test opens SettingsActivity and finds its
 * preference fragment. It then clicks preferences by their string keys and idles the main looper,
 * so that the effects of a click exist before the asserts run. The push test follows one switch
 * into the Batch state, into default shared preferences and into a fresh screen. The link test
 * reads the intent each preference started. The network test shows that IssueLoader reads the
 * setting the screen writes.
 */
package com.telsanex.kiosque.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import android.support.v7.preference.SwitchPreferenceCompat
import app.download.IssueLoader
import app.resources.ViewIds
import com.batch.android.Batch
import com.batch.android.PushNotificationType
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.resetAppState
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs after every test method, so the next test's application finds none of this one's
     * singletons, caches or download state.
     */
    @After
    fun dropAppState() = resetAppState()

    private fun open(): Pair<SettingsActivity, SettingsActivity.PrefsFragment> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The fragment is looked up by its container id; if another fragment or none is there, the
        // cast throws.
        return activity to activity.supportFragmentManager.findFragmentById(ViewIds.pref_frag) as SettingsActivity.PrefsFragment
    }

    private fun SettingsActivity.PrefsFragment.click(key: Int) {
        findPreference(getString(key)).performClick()
        // Idling runs whatever the click posted, such as listeners and activity starts, before the
        // caller asserts.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun pushSwitchReachesThePushOptInAndIsKept() {
        val (_, prefs) = open()
        // The switch starts on, so this first click turns push off.
        prefs.click(R.string.key_preferences_push)
        // Off means the notification types hold NONE alone and the opt-in attribute is false.
        assertEquals(EnumSet.of(PushNotificationType.NONE), Batch.Push.getNotificationsType(prefs.context))
        assertEquals(false, Batch.User.getAttributes()["is_optin_push"])
        val stored = PreferenceManager.getDefaultSharedPreferences(prefs.context)
        // The default is true, so only a stored false passes.
        assertFalse(stored.getBoolean("push_enabled", true))
        // A new activity and fragment show the unchecked state was read back from storage, not
        // kept in the old view.
        val (_, reopened) = open()
        assertFalse((reopened.findPreference(reopened.getString(R.string.key_preferences_push)) as SwitchPreferenceCompat).isChecked)

        // The second click turns push back on, so ALERT returns and both flags flip to true.
        reopened.click(R.string.key_preferences_push)
        assertTrue(Batch.Push.getNotificationsType(prefs.context).contains(PushNotificationType.ALERT))
        assertEquals(true, Batch.User.getAttributes()["is_optin_push"])
        // The default is false here, so only a stored true passes; the same preferences object
        // reads the current value.
        assertTrue(stored.getBoolean("push_enabled", false))
    }

    @Test
    fun eachLinkOpensItsTarget() {
        val (activity, prefs) = open()
        // nextStartedActivity removes and returns the oldest started intent, so reading it right
        // after each click pairs every intent with its preference.
        val started = { shadowOf(activity).nextStartedActivity }

        prefs.click(R.string.key_preferences_share)
        val share = started()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is share_app_detail formatted with the app name and the share URL.
        assertEquals(activity.getString(R.string.share_app_detail, activity.getString(R.string.app_name), activity.getString(R.string.share_app_url)),
                share.getStringExtra(Intent.EXTRA_TEXT))

        prefs.click(R.string.key_preferences_licences)
        assertEquals(LibsActivity::class.java.name, started().component?.className)

        prefs.click(R.string.key_preferences_rate)
        // The rate link must end with the store details path for this app's own package.
        assertTrue(started().dataString!!.endsWith("details?id=" + activity.packageName))
        prefs.click(R.string.key_preferences_cgu)
        assertEquals(activity.getString(R.string.prisma_cgu_url), started().dataString)
        prefs.click(R.string.key_preferences_privacy)
        assertEquals(activity.getString(R.string.prisma_data_policy_url), started().dataString)
    }

    @Test
    fun mobileNetworkSwitchIsTheOneDownloadsRead() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A connected mobile network becomes the active one, so only the mobile-data setting
        // decides.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        // With the setting at its default, downloads on mobile are allowed; one click on the
        // switch makes IssueLoader refuse them.
        assertTrue(IssueLoader.isNetworkAllowed(context))

        open().second.click(R.string.key_preferences_download_mobile_network)
        assertFalse(IssueLoader.isNetworkAllowed(context))
    }
}
