/*
 * When the licences preference is clicked, configures an AboutLibraries LibsBuilder, copies its
 * settings into an Intent for LibsActivity, and starts that activity from the fragment's activity.
 * It then records a page view for the licences screen. Theme and builder are always added as
 * extras, while title, color and style are added only when non-null.
 */
package app.ui.settings

import android.content.Intent
import android.support.v7.preference.Preference
import android.util.Log
import app.cache.uri.ScreenInfo
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.SettingsActivity
import analytics.Analytics
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder

internal class LicencesClickListener(private val fragment: SettingsActivity.PrefsFragment) : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            val builder = LibsBuilder().apply {
                activityStyle = Libs.ActivityStyle.LIGHT
                // Field names of StringIds become the builder's fields; the warning below shows
                // that without them auto-detection won't work.
                fields = Libs.toStringArray(app.resources.StringIds::class.java.getFields())
                activityTitle = fragment.getString(R.string.title_preferences_licences)
            }

            val ctx = fragment.activity

            if (builder.fields == null) {
                Log.w("AboutLibraries", "Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/mikepenz/AboutLibraries/wiki/HOWTO:-Fragment")
            }
            val intent = Intent(ctx, com.mikepenz.aboutlibraries.ui.LibsActivity::class.java)

            // The whole builder travels as the "data" extra, alongside the separate theme, title,
            // color and style extras.
            intent.putExtra("data", builder)
            intent.putExtra("ABOUT_LIBRARIES_THEME", builder.activityTheme)
            val titleCharSequence = builder.activityTitle
            if (titleCharSequence != null) {
                intent.putExtra("ABOUT_LIBRARIES_TITLE", titleCharSequence)
            }
            if (builder.activityColor != null) {
                intent.putExtra("ABOUT_COLOR", builder.activityColor)
            }
            if (builder.activityStyle != null) {
                intent.putExtra("ABOUT_LIBRARIES_STYLE", builder.activityStyle.name)
            }
            // The fragment must be attached to an activity; otherwise the !! here throws before
            // anything is tracked.
            ctx!!.startActivity(intent)



            Analytics.trackPage(ScreenInfo("licences", "licences", "/licences", fragment.activity!!))

            // Returning true marks the click as handled.
            return true
        }
    }
