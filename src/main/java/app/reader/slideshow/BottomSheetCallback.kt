package app.reader.slideshow

import android.support.design.widget.BottomSheetBehavior
import android.view.View
import app.data.Success
import app.content.api.TrackedScreen
import analytics.Analytics
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class BottomSheetCallback(private val activity: FullSlideshowActivity)
    : BottomSheetBehavior.BottomSheetCallback()
{
    /**
     * True only between a drag and the next expanded or collapsed state.
     */
    private var userDragging: Boolean = false

    override fun onStateChanged (view: View, newState: Int)
    {
        when (newState)
        {
            // set while the user drags the sheet, so that a following hide counts as a user collapse
            BottomSheetBehavior.STATE_DRAGGING -> userDragging = true

            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_COLLAPSED ->
            {
                // A settled sheet clears the flag, so a hide without a drag just before it is not
                // tracked.
                userDragging = false
            }

            // The cast throws if the activity's liveScreen is not a Success.
            BottomSheetBehavior.STATE_HIDDEN -> if (userDragging) Analytics.trackEvent((activity.liveScreen as Success<TrackedScreen>).data, "magazine", "live", "user-collapse", null)
        }
    }

    override fun onSlide(view: View, slideOffset: Float) { }
}
