/*
 * Declares a FloatingActionButton visibility listener that privately keeps one
 * FullSlideshowActivity.
 */
package app.reader.slideshow

import android.support.design.widget.FloatingActionButton
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class FabCallback(private val activity: FullSlideshowActivity)
    : FloatingActionButton.OnVisibilityChangedListener()
