/*
 * Holds the push settings that are filled once at startup: Batch key, owning application,
 * notification icon and color.
 */
package app.push.batch

import android.app.Application
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes

class BatchConfig {
    var batchId : String? = null
    lateinit var application: Application
    @DrawableRes
    var smallIconResId : Int? = null
    @ColorInt
    var notificationColor : Int? = null
}
