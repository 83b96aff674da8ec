package app.analytics.tracking

import android.app.Activity
import android.content.Context

interface SessionTracker {
    val isEnabled:Boolean
    /**
     * attach returns a SessionTracker, so another call can be chained onto it.
     */
    fun attach(context: Context): SessionTracker
    fun trackActivity(activity: Activity)
    fun trackScreen(name: String)
}
