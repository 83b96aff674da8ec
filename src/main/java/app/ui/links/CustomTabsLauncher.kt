package app.ui.links

import android.app.Activity
import android.net.Uri
import android.support.customtabs.CustomTabsClient
import android.support.customtabs.CustomTabsIntent

/**
 * Opens a uri in a custom tab of the browser that offers them, or hands it to the fallback when
 * no installed browser does.
 */
object CustomTabsLauncher {

    @JvmStatic
    fun launch(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: LinkHandler.Callback?) {
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            fallback?.open(activity, uri)
        } else {
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
