package app.downloads

import android.view.View
import app.data.manager.Providers

/**
 * Custom listener for clicking action available in the empty state.
 */
internal object EmptyStateClickListener : View.OnClickListener {
    /** {@inheritDoc} */
    override fun onClick(view: View) {
        // Uses the button's own context to open the categories screen.
        Providers.navigator.openCategories(view.context)
    }
}
