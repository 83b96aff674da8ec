package app.analytics.tracking

import android.app.Activity
import android.content.Context

interface Tracker2 {
    val isEnabled:Boolean
    /**
     * attach returns a Tracker2, so another call can be chained onto it.
     */
    fun attach(context: Context): Tracker2
    fun trackActivity(activity: Activity)
    fun trackScreen(name: String)
}
