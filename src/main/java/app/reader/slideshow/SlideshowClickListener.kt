/*
 * Forwards every click on the view it is attached to to the activity's onSlideshowClick.
 */
package app.reader.slideshow

import android.view.View
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class SlideshowClickListener(private val activity: FullSlideshowActivity)
    : View.OnClickListener
{
    override fun onClick (v: View?)
    {
        activity.onSlideshowClick()
    }
}
