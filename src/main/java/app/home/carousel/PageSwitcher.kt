/*
 * Sets a pager's current page, posted to the main thread by AutoScrollTask.
 */
package app.home.carousel

import android.support.v4.view.ViewPager

class PageSwitcher(private val pager: ViewPager, private val position: Int) : Runnable {

    override fun run() {
        pager.currentItem = position
    }
}
