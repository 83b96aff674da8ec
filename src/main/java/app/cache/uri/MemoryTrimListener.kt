/*
 * Clears all IssueManager caches when the system asks to trim memory at a level above
 * TRIM_MEMORY_UI_HIDDEN.
 */
package app.cache.uri

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.data.manager.IssueManager

class MemoryTrimListener : ComponentCallbacks2 {

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration?) {}

    override fun onTrimMemory(level: Int) {
        // UI_HIDDEN itself and the running-state levels are ignored.
        if (level > ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            IssueManager.getInstance().clearAllCaches()
        }
    }
}
