/*
 * Maps the bottom navigation item to a new instance of the matching tab fragment and passes it to
 * MainActivity.showFragment. Returning true marks the item as selected. An unknown id returns
 * false and leaves the screen as it is. Every selection builds a fresh fragment, so a tab that is
 * selected again starts from a new instance.
 */
package app.ui.main

import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.MenuItem
import app.downloads.DownloadsFragment
import app.home.carousel.HomeFragment
import app.resources.ViewIds
import app.subscriptions.ui.SubscriptionsFragment
import app.ui.library.LibraryFragment
import com.telsanex.elisa.ui.main.MainActivity

/**
 * Bottom navigation listener holding the [MainActivity]
 */
class NavigationItemListener(private val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Shows the tab of the item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The else branch returns from the whole method, so showFragment is reached only for the
        // four known ids.
        val fragment: Fragment = when (item.itemId) {
            ViewIds.action_home -> HomeFragment.newInstance()
            ViewIds.action_library -> LibraryFragment.newInstance(null)
            ViewIds.action_downloads -> DownloadsFragment.newInstance()
            ViewIds.action_subscriptions -> SubscriptionsFragment.newInstance()
            else -> return false
        }
        activity.showFragment(fragment)
        return true
    }
}
