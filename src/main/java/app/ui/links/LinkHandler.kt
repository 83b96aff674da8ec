package app.ui.links

import android.app.Activity
import android.net.Uri

/**
 * Opening of links.
 */
object LinkHandler {

    /**
     * Opens a uri some other way, when no browser can show it in a custom tab.
     */
    interface Callback {
        fun open(activity: Activity, uri: Uri)
    }
}
