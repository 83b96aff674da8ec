/*
 * Settings screen for this app. It supplies its own layout, and in PrefsFragment it attaches
 * handlers to the push toggle and the licences entry, which are found by their string-resource
 * keys. start opens the screen from any Context.
 */
package com.telsanex.kiosque.ui

import android.content.Context
import android.content.Intent
import android.support.v7.preference.Preference
import app.ui.settings.LicencesClickListener
import app.ui.settings.PushToggleListener
import com.telsanex.kiosque.femmeactuellesenior.R

class SettingsActivity : com.telsanex.elisa.ui.SettingsActivity() {

    private val TAG: String = "TAG-${SettingsActivity::class.java.simpleName}"

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.elisa_activity_settings
    }

    class PrefsFragment : com.telsanex.elisa.ui.SettingsActivity.PrefsFragment() {

        override fun onCreatePreferences() {

            // findPreference returns null if the key is absent from the preference XML. Assigning
            // that null to a non-null Preference then throws at runtime instead of silently
            // skipping the listener.
            val buttonPushMaster: Preference = findPreference(getString(R.string.key_preferences_push))
            buttonPushMaster.setOnPreferenceChangeListener(PushToggleListener(this))

            val buttonLicences: Preference = findPreference(getString(R.string.key_preferences_licences))
            buttonLicences.setOnPreferenceClickListener(LicencesClickListener(this))
        }
    }
}
