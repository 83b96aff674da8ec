/*
 * Shared long-click handler that passes the press to the hosting FullSlideshowActivity, when the
 * view's context is one, and always consumes it.
 */
package app.issue.browse

import android.view.View
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object LongClickOpener : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val activity = view?.context
        (activity as? FullSlideshowActivity)?.onPageLongPress()
        return true
    }
}
