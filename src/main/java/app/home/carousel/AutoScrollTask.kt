/*
 * Advances the home carousel by one page on each timer tick and stops the fragment's timer once it
 * wraps back to the first page. It walks from the fragment's view to the list item at position 0
 * and then to its pager, and stops silently if any step is null. The page change is posted to the
 * main looper through PageSwitcher because TimerTask runs on the timer's own thread.
 */
package app.home.carousel

import android.os.Handler
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.resources.ViewIds
import java.util.TimerTask

class AutoScrollTask (private val fragment : HomeFragment) : TimerTask() {

    override fun run() {

        fragment.view?.findViewById<RecyclerView>(ViewIds.recycler_mag_store)?.let {

            (it.getLayoutManager() as? LinearLayoutManager)?.let {

                it.findViewByPosition(0)?.let {

                    it.findViewById<ViewPager>(ViewIds.viewPager)?.let {

                        // With no adapter the count falls back to 1, so position becomes 0, the
                        // pager goes to its first page and the timer is cancelled.
                        var count = it.adapter?.count ?: 1
                        // No page to turn to while the banners are being replaced.
                        if (count == 0) return@let
                        // With 3 pages and currentItem 2, position is (2+1)%3 = 0.
                        var position = (it.currentItem + 1) % count
                        Handler(Looper.getMainLooper()).post(PageSwitcher(it, position))

                        if (position == 0) {

                            fragment.cancelTimer()
                        }
                    }
                }
            }
        }
    }
}
