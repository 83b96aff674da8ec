/*
 * Robolectric tests of how push settings reach the Batch SDK. The first test writes the stored
 * push preference and then moves the main looper's clock three seconds on. It checks that the
 * Batch notification types and the user attribute follow that preference. The second test lets the
 * same delayed opt-in sync run, shows two notifications through Batch, and checks which channel
 * each one lands on. resetAppState runs after each test so that preferences and app state do not
 * carry over.
 */
package app.push.batch

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import com.batch.android.Batch
import com.batch.android.BatchNotificationChannelsManager
import com.batch.android.PushNotificationType
import com.telsanex.kiosque.femmeactuellesenior.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.resetAppState
import java.time.Duration
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun dropAppState() = resetAppState()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun storedOptInIsAppliedThreeSecondsAfterStart() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("push_enabled", false).apply()
        // idleFor moves the looper clock forward and runs what was posted up to that point; the
        // opt-in is applied after a delay, so without this the assertions below would still see
        // the default state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))

        // With push_enabled set to false, the expected type set is exactly NONE, and the user
        // attribute is set to false rather than left absent.
        assertEquals(EnumSet.of(PushNotificationType.NONE), Batch.Push.getNotificationsType(context))
        assertEquals(false, Batch.User.getAttributes()["is_optin_push"])
    }

    @Test
    fun highImportancePushGoesToItsChannelAndAnotherToTheDefault() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)) // the opt-in sync (opted in by default)
        // A null extra leaves the high_importance key out of the intent entirely, rather than
        // storing a null under it.
        val push = { extra: String? ->
            Batch.Push.displayNotification(context, Intent().putExtra("title", "Nouveau numéro").putExtra("msg", "À lire")
                    .apply { extra?.let { putExtra("high_importance", it) } })
        }
        push("TRUE")
        push(null)

        val manager = context.getSystemService(NotificationManager::class.java)
        val channels = shadowOf(manager).allNotifications.map { it.channelId }
        val highChannel = context.getString(R.string.notification_channel_id)
        // The channels are listed in posting order: the "TRUE" push goes to the app's own channel
        // id, taken from resources, and the push with no extra goes to Batch's default channel.
        assertEquals(listOf(highChannel, BatchNotificationChannelsManager.DEFAULT_CHANNEL_ID), channels)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(highChannel).importance)
    }
}
