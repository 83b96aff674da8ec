/*
 * Postpones auto-hide of the controls on each touch, then returns false so the touched view still
 * handles the event.
 */
package app.reader.slideshow

import android.view.MotionEvent
import android.view.View

class ControlsTouchListener(private val activity: SlideshowBaseActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (activity.autoHideEnabled) activity.scheduleAutoHide(activity.hideDelayMs)
        return false
    }
}
