/*
 * Copies the user's push opt-in choice from default shared preferences into Batch. It stores the
 * choice as a user attribute and sets which notification effects Batch may use: alert, sound,
 * vibration and lights when opted in, none otherwise.
 */
package app.push.batch

import android.preference.PreferenceManager
import com.batch.android.Batch
import com.batch.android.BatchUserDataEditor
import com.batch.android.PushNotificationType
import java.util.EnumSet

class PushOptInSyncTask(private val config: BatchConfig) : Runnable {

    override fun run() {
        val context = config.application
        val isOptInFromPreferences = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("push_enabled", true)
        // Writing the value back means that a missing key, which defaults to true, ends up stored
        // explicitly.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("push_enabled", isOptInFromPreferences).apply()
        BatchUserDataEditor().setAttribute("is_optin_push", isOptInFromPreferences).save()
        if (isOptInFromPreferences) {
            Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.ALERT, PushNotificationType.SOUND, PushNotificationType.VIBRATE, PushNotificationType.LIGHTS))
        } else {
            Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))
        }
    }
}
