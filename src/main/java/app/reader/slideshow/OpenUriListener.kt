package app.reader.slideshow

import android.app.Activity
import android.net.Uri
import app.data.manager.Providers
import app.ui.links.LinkHandler

/**
 * Callback handed to CustomTabsLauncher; opens the URI through the navigator.
 */
class OpenUriListener
    : LinkHandler.Callback
{
    override fun open (activity: Activity, uri: Uri)
    {
        Providers.navigator.openUri(activity, uri)
    }
}
