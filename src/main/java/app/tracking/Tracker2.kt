package app.tracking

import android.content.Context
import app.content.api.PageInfo2

interface Tracker2 {

    /**
     * Implementations here return themselves, so init can be chained after construction.
     */
    fun init(context: Context): Tracker2

    fun trackPage(page: PageInfo2)

    fun trackEvent(page: PageInfo2, category: String, action: String, label: String, value: String?)
}
