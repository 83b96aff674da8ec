package app.tracking

import android.content.Context

abstract class AbstractTracker : Tracker2 {

    var enabled: Boolean = true

    /**
     * A tracker stays enabled until init overrides that from its flag resource.
     */
    override fun init(context: Context): Tracker2 {
        enabled = context.resources.getBoolean(resourceId)
        return this
    }

    abstract val resourceId: Int
}
