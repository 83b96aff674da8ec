/*
 * Listener for the search menu item that always allows it to expand and collapse. On collapse it
 * calls onSearchCollapsed on the hosting activity, but only when that activity is a MainActivity.
 */
package app.subscriptions.search

import android.app.SearchManager
import android.view.Menu
import android.view.MenuItem
import com.telsanex.elisa.ui.main.MainActivity

class SearchCollapseListener(searchManager: SearchManager, private val fragment: SearchFragment, menu: Menu?) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem?) = true

    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        (fragment.activity as? MainActivity)?.onSearchCollapsed()
        return true
    }

}
