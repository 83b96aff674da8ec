/*
 * Reacts to the push preference being toggled. It stores the new Boolean under "push_enabled" in
 * the default shared preferences and sets the "is_optin_push" attribute through a
 * BatchUserDataEditor. It then switches Batch notification types between alert, sound, vibrate and
 * lights or none, and tracks an enable or disable event through the fragment.
 */
package app.ui.settings

import android.preference.PreferenceManager
import android.support.v7.preference.Preference
import com.batch.android.Batch
import com.batch.android.BatchUserDataEditor
import com.batch.android.PushNotificationType
import com.telsanex.kiosque.ui.SettingsActivity
import java.util.EnumSet

internal class PushToggleListener(private val fragment: SettingsActivity.PrefsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // newValue must be a Boolean; any other type, including null, makes this cast throw.
        val enable = newValue as Boolean
        val activity = fragment.activity!!

        // apply() writes asynchronously, so the call returns before the value reaches disk.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("push_enabled", enable).apply()

        // Update Batch's attribute
        BatchUserDataEditor()
                .setAttribute("is_optin_push", enable)
                .save()

        // Enable/disable notifications
        if (enable) {
            Batch.Push.setNotificationsType(
                    EnumSet.of(
                            PushNotificationType.ALERT,
                            PushNotificationType.SOUND,
                            PushNotificationType.VIBRATE,
                            PushNotificationType.LIGHTS
                    )
            )
        } else {
            Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))
        }


        fragment.trackEvent("push", if (enable) "enable" else "disable", null)

        // Returning true lets the preference keep the new value as well.
        return true
    }
}
