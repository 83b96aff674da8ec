/*
 * Handles gestures on a magazine page. A double tap zooms the big image in toward the tapped
 * point, or back out if it is already zoomed, and a confirmed single tap is passed to the hosting
 * slideshow activity.
 */
package app.issue.browse

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.github.piasy.biv.view.BigImageView
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class PageGestureListener(
        val fragment: PageMagFragment,
        val imageView: BigImageView?) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        val photoView = imageView?.ssiv
        if (photoView != null && e != null) {
            // The tap is converted to source-image coordinates so the zoom animation centres on
            // that spot of the page.
            val tappedFocusPoint = photoView.viewToSourceCoord(PointF(e.x, e.y))

            val density = fragment.context?.resources?.displayMetrics?.density ?: 1f
            // The zoom target scales with screen density and is capped at the view's maximum; a
            // density of 2 gives 1.0.
            val zoomValue = (0.5f * density).coerceAtMost(photoView.maxScale)

            // Zoom out when already zoomed in, otherwise zoom in
            val scale = photoView.scale
            var targetZoom = zoomValue
            // With a target of 1.0, a current scale of 0.95 is above 0.9, so unless the view is
            // already at minimum scale it zooms back out.
            if (scale > 0.9 * zoomValue && photoView.scale != photoView.minScale) {
                targetZoom = photoView.minScale
            }

            val builder = photoView.animateScaleAndCenter(targetZoom, tappedFocusPoint)
            if (builder != null) {
                // A non-interruptible animation keeps further touches from cancelling the zoom
                // halfway.
                builder.withInterruptible(false)?.start()
            }
            photoView.invalidate()
            return true
        }
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        val activity = fragment.activity
        (activity as? FullSlideshowActivity)?.onPageSingleTap()
        return true
    }

}
