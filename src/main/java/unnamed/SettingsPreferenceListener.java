/*
 * Handles clicks on four settings preferences, each acting through the
 * SettingsActivity.PrefsFragment held as target: rating the app, sharing it, and opening the terms
 * or privacy page. Every handled kind returns true to report the click as consumed. Kinds 0, 2 and
 * 3 throw NullPointerException when getActivity returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;

import analytics.Analytics;

import app.cache.uri.ScreenInfo;
import app.resources.ResourceIds;

import com.telsanex.elisa.ui.SettingsActivity;

import common.rating.RateHelper;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;

    public SettingsPreferenceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            default:
                // Kinds outside 0 to 3 throw NullPointerException.
                throw null;
            case 0:
                FragmentActivity activity = ((SettingsActivity.PrefsFragment) this.target).getActivity();
                // Without an activity, rate is never called and the click ends in
                // NullPointerException instead.
                if (activity != null) {
                    RateHelper.rate(activity);
                    ((SettingsActivity.PrefsFragment) this.target).trackEvent("rate", null, null);
                    return true;
                }
                throw null;
            case 1:
                Context activity2 = ((SettingsActivity.PrefsFragment) this.target).getActivity();
                Fragment fragment = (SettingsActivity.PrefsFragment) this.target;
                // The share text is built from the share_app_detail format, with the app name and
                // the share URL as its two arguments.
                String shareText = fragment.getString(ResourceIds.share_app_detail, fragment.getString(ResourceIds.app_name), ((SettingsActivity.PrefsFragment) this.target).getString(ResourceIds.share_app_url));
                Intent intent = new Intent();
                // The plain-text ACTION_SEND intent is started directly rather than through a
                // chooser. If no installed app handles it, startActivity throws
                // ActivityNotFoundException.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                activity2.startActivity(intent);
                ((SettingsActivity.PrefsFragment) this.target).trackEvent("share", null, null);
                return true;
            case 2:
                SettingsActivity.PrefsFragment prefsFragment = (SettingsActivity.PrefsFragment) this.target;
                FragmentActivity activity3 = prefsFragment.getActivity();
                if (activity3 != null) {
                    String termsUrl = ((SettingsActivity.PrefsFragment) this.target).getString(ResourceIds.prisma_cgu_url);
                    prefsFragment.openUrl(activity3, termsUrl);
                    Analytics analytics = Analytics.INSTANCE;
                    // getActivity is read again after openUrl, so the page is tracked only if the
                    // fragment still has an activity. A null here throws after openUrl has already
                    // run.
                    FragmentActivity activity4 = ((SettingsActivity.PrefsFragment) this.target).getActivity();
                    if (activity4 != null) {
                        analytics.trackPage(new ScreenInfo("terms", "terms", "/terms", activity4));
                        return true;
                    }
                    throw null;
                }
                throw null;
            // Follows the same flow as kind 2, using the data-policy URL and the privacy page.
            case 3:
                SettingsActivity.PrefsFragment prefsFragment2 = (SettingsActivity.PrefsFragment) this.target;
                FragmentActivity activity5 = prefsFragment2.getActivity();
                if (activity5 != null) {
                    String privacyUrl = ((SettingsActivity.PrefsFragment) this.target).getString(ResourceIds.prisma_data_policy_url);
                    prefsFragment2.openUrl(activity5, privacyUrl);
                    Analytics analytics2 = Analytics.INSTANCE;
                    FragmentActivity activity6 = ((SettingsActivity.PrefsFragment) this.target).getActivity();
                    if (activity6 != null) {
                        analytics2.trackPage(new ScreenInfo("privacy", "privacy", "/privacy", activity6));
                        return true;
                    }
                    throw null;
                }
                throw null;
        }
    }
}
