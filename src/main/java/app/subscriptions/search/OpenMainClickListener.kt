/*
 * Opens MainActivity from the search fragment's context on any click; it throws if the fragment
 * has no context.
 */
package app.subscriptions.search

import android.view.View
import com.telsanex.elisa.ui.main.MainActivity

class OpenMainClickListener(val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) = MainActivity.start(fragment.context!!)
}
