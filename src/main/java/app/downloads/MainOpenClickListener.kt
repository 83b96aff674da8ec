package app.downloads

import android.view.View
import com.telsanex.elisa.ui.main.MainActivity

/**
 * Custom implementation for [View.OnClickListener] handling clicks on the
 * floating action button of the fragment.
 */
internal object MainOpenClickListener : View.OnClickListener {
    /** {@inheritDoc} */
    override fun onClick(v: View) {
        // Uses the clicked view's context, so this singleton holds no activity.
        MainActivity.start(v.context)
    }

}
