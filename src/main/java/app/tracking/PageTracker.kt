/*
 * Contract for tracking backends: init with a Context, then report screen views and events.
 */
package app.tracking

import android.content.Context
import app.content.api.TrackedScreen

interface PageTracker {

    fun init(context: Context): PageTracker

    fun trackPage(page: TrackedScreen)

    fun trackEvent(page: TrackedScreen, category: String, action: String, label: String, value: String?)
}
