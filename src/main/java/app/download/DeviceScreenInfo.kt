/*
 * Decides whether the device counts as small or low on memory, and reads whether resources mark it
 * as mobile. The small-or-low-memory answer is computed on the first call and cached on the
 * instance. Later calls on the same instance return it without querying system services again.
 */
package app.download

import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.telsanex.kiosque.femmeactuellesenior.R

class DeviceScreenInfo {
    /**
     * Null until the first isSmallOrLowMemory call, then holds that call's result for this
     * instance.
     */
    private var cachedSmallOrLowMemory: Boolean? = null
    private var cachedLowMemory: Boolean? = null

    fun isSmallOrLowMemory(context: Context): Boolean {
        if (cachedSmallOrLowMemory == null) {
            val applicationContext = context.applicationContext
            if (cachedLowMemory == null) {
                // Before Lollipop, the device is always taken as low memory.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    val is32bit = true
                    cachedLowMemory = is32bit
                } else {
                    val runtime = Runtime.getRuntime()
                    val processorCount = runtime.availableProcessors()
                    val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    val lowRamDevice = if (activityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) activityManager.isLowRamDevice else false
                    val max = runtime.maxMemory()
                    // With memoryClass 192 and a 192 MB heap this gives false; with memoryClass 32
                    // it gives true; with no ActivityManager it gives false.
                    val is32bit = activityManager != null && !(max > 32 && activityManager.memoryClass > 32)
                    // Any one of these marks low memory: a single processor, the system low-RAM
                    // flag, or the check above.
                    cachedLowMemory = processorCount == 1 || lowRamDevice || is32bit
                }
            }
            val lowMemory = cachedLowMemory ?: true
            val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getSize(size)
            // The shorter side is used, so orientation does not change the result. A 720x1280
            // screen gives 720, which is at most 800, so it counts as small even with plenty of
            // memory.
            val displayWidth = Math.min(size.x, size.y)
            cachedSmallOrLowMemory = lowMemory || displayWidth <= 800
        }
        return cachedSmallOrLowMemory ?: true
    }

    fun isMobile(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // Returns whichever is_mobile value the resource system picks for the current
        // configuration.
        return applicationContext.resources.getBoolean(R.bool.is_mobile)
    }
}
