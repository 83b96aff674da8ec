package app.downloads

import android.app.SearchManager
import android.view.Menu
import android.view.MenuItem
import com.telsanex.kiosque.femmeactuellesenior.R

/**
 * Handles expanding the [SearchView]
 *
 * @param manager [SearchManager], manager to the search service
 * @param fragment [DownloadsFragment], the callee fragment
 * @param menu [Menu], the fragment menu to modify
 */
internal class SearchExpandListener(manager: SearchManager,
                                    private val fragment: DownloadsFragment,
                                    private val menu: Menu) : MenuItem.OnActionExpandListener {
    /** {@inheritDoc} */
    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        // Settings and edit stay hidden while the search view is expanded; returning true lets the
        // expansion proceed.
        menu.findItem(R.id.action_settings)?.isVisible = false
        menu.findItem(R.id.action_edit)?.isVisible = false
        return true
    }

    /** {@inheritDoc} */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        // Rebuilding the menu restores the hidden items and reloads the search list in
        // onCreateOptionsMenu.
        fragment.activity?.invalidateOptionsMenu()
        return true
    }
}
