/*
 * Hosts the settings preferences in a fragment placed by the elisa_activity_settings layout.
 * PrefsFragment inflates elisa_prefs, attaches one SettingsPreferenceListener to each of four
 * fixed preferences, chosen by an index from 0 to 3, then calls a no-argument onCreatePreferences
 * hook that subclasses override to bind their own entries. It also offers helpers for sending
 * settings analytics events and opening links in a Custom Tab.
 */
package com.telsanex.elisa.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v7.preference.PreferenceFragmentCompat
import analytics.Analytics
import app.cache.uri.ScreenInfo
import app.cache.uri.TipActivity
import app.resources.AppLayouts
import app.resources.PreferenceResourceIds
import com.telsanex.kiosque.femmeactuellesenior.R
import unnamed.SettingsPreferenceListener

/**
 * Settings screen: its layout holds the preferences fragment.
 */
open class SettingsActivity : TipActivity() {

    override fun getLayoutId(): Int = AppLayouts.elisa_activity_settings

    /**
     * Loads elisa_prefs, handles rate, share, terms and privacy, then lets the subclass bind its
     * own preferences in onCreatePreferences().
     */
    open class PrefsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(PreferenceResourceIds.elisa_prefs, rootKey)
            // findPreference returns null for a key missing from elisa_prefs, so each of these
            // four keys must exist there or the assignment throws.
            findPreference(getString(R.string.key_preferences_rate)).onPreferenceClickListener = SettingsPreferenceListener(0, this)
            findPreference(getString(R.string.key_preferences_share)).onPreferenceClickListener = SettingsPreferenceListener(1, this)
            findPreference(getString(R.string.key_preferences_cgu)).onPreferenceClickListener = SettingsPreferenceListener(2, this)
            findPreference(getString(R.string.key_preferences_privacy)).onPreferenceClickListener = SettingsPreferenceListener(3, this)
            // The hook runs after elisa_prefs is loaded, so a subclass can look up any of its
            // keys.
            onCreatePreferences()
        }

        open fun onCreatePreferences() {}

        /**
         * Sends the event "settings" / action / label of the settings screen.
         */
        fun trackEvent(action: String, label: String?, value: String?) {
            // Nothing is sent while the fragment is detached and activity is null; a null label
            // goes out as an empty string.
            activity?.let {
                Analytics.trackEvent(ScreenInfo("settings", "settings", "/settings", it), "settings", action, label ?: "", value)
            }
        }

        fun openUrl(activity: Activity, url: String) {
            // Opens the url in a Custom Tab with the default look.
            CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
        }
    }
}
