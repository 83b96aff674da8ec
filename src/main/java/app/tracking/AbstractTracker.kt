/*
 * Base tracker whose init reads the subclass's boolean resource into enabled, then returns itself.
 */
package app.tracking

import android.content.Context

abstract class AbstractTracker : PageTracker {

    var enabled: Boolean = true

    override fun init(context: Context): PageTracker {
        enabled = context.resources.getBoolean(resourceId)
        return this
    }

    abstract val resourceId: Int
}
