package app.ui.library

import android.view.View
import app.data.manager.Providers

/**
 * Shared stateless listener; any click opens the home screen through the navigator.
 */
object LibraryClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Providers.navigator.openHome(view.context)
    }
}
