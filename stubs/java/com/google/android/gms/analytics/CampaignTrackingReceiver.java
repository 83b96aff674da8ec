/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.CampaignTrackingReceiver
 * (play-services-analytics 16.x): takes the Play install-referrer broadcast and stores its "referrer"
 * for the campaign of later hits, in the "gaInstallData" preferences instead of GA's own file.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && !TextUtils.isEmpty(referrer)) {
            context.getSharedPreferences("gaInstallData", Context.MODE_PRIVATE).edit()
                    .putString("referrer", referrer).apply();
        }
    }
}
