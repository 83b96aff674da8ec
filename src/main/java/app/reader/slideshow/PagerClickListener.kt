/*
 * Toggles the slideshow controls between shown and hidden on each pager click.
 */
package app.reader.slideshow

import android.view.View

class PagerClickListener(private val activity: SlideshowBaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleUi()
    }
}
