/*
 * Robolectric test of a catalog section's tag screen. It goes from splash to the main screen, then
 * presses "More" on the Cuisine row to open TagsActivity, which shows one tab and grid per tag.
 * The Archives grid then loads further issues page by page from the test server as it is scrolled.
 * Before any test the class adds a 45-issue tag to the server's catalog. layout() forces measure
 * and layout at 1080×1920 so the RecyclerViews create their child views. pageRequests() counts
 * calls to that tag's issue endpoint, so the test can check that each scroll asks once.
 */
package com.telsanex.elisa.ui.tags

import android.app.Activity
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.data.cache.model.Issue
import app.data.manager.Providers
import app.reader.tags.TagsFragment
import app.resources.ViewIds
import com.telsanex.elisa.ui.detail.DetailSimpleActivity
import com.telsanex.kiosque.ui.SplashActivity
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TagsActivityTest {
    companion object {
        /** A third tag of the "Cuisine" section with 45 issues: the catalog lists 10, then pages of 10 follow. */
        @JvmStatic @BeforeClass fun startServer() {
            // Adds tag 23, shown as the "Archives" tab, with 45 issues to the Cuisine section of
            // the served catalog.
            TestServer.server.catalog.run { addTag(titre("titre-cuisine"), 23, "Archives", "arc", 45, 30) }
        }
    }

    /**
     * Without an explicit measure and layout the lists have no size, lay out no children, and
     * getChildAt returns null.
     */
    private fun layout(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    /**
     * Counts every request to tag 23's issue path, failed ones included.
     */
    private fun pageRequests() = TestServer.server.requests().count { it.path.endsWith("catalogApps/titre-cuisine/23/parutions") }

    @Test
    fun aSectionShowsItsTagsAndLoadsTheNextPagesAsTheUserScrolls() {
        // Home, then "More" on the Cuisine row
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds of looper time let the splash timer start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val rows = main.findViewById<RecyclerView>(ViewIds.recycler_mag_store)
        // The store shows three rows; the Cuisine row is the third, at index 2.
        waitUntil { rows.adapter?.itemCount == 3 }
        layout(main)
        rows.getChildAt(2).findViewById<View>(ViewIds.btn_more).performClick()
        val tags = Robolectric.buildActivity(TagsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val tabs = tags.findViewById<TabLayout>(ViewIds.tabs)
        assertEquals(listOf("Recettes", "Saisons", "Archives"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each tab's fragment is found by its "sectionTagId" argument, section id and tag id
        // joined by ';', for example "titre-cuisine;23".
        fun grid(tagId: String) = tags.supportFragmentManager.fragments.filterIsInstance<TagsFragment>()
                .first { it.arguments?.getString("sectionTagId") == "titre-cuisine;$tagId" }.view!!.findViewById<RecyclerView>(ViewIds.recycler_tag)
        layout(tags)
        val recettes = grid("21")
        assertEquals(listOf("Numéro 4", "Numéro 3", "Numéro 2", "Numéro 1"),
                (0 until recettes.childCount).map { recettes.getChildAt(it).findViewById<TextView>(ViewIds.tv_page).text.toString() })

        // the Archives tab: the catalog's 10 issues, and the next page asked for at once
        tags.findViewById<ViewPager>(ViewIds.viewpager).currentItem = 2
        layout(tags)
        val archives = grid("23")
        // 20 items: the catalog's 10 plus the first page of 10, which is asked for as soon as the
        // grid shows.
        waitUntil { archives.adapter?.itemCount == 20 }
        fun scrollToEnd() {
            layout(tags)
            // Scrolling up first and then far down brings the grid back to its end on every call,
            // so each call can ask for the next page again.
            archives.scrollBy(0, -500)
            archives.scrollBy(0, 100_000)
        }
        // Each scroll adds one request and one page of 10: 2 requests give 30 items, 3 requests
        // give 40.
        for ((requests, count) in listOf(2 to 30, 3 to 40)) {
            scrollToEnd()
            waitUntil { pageRequests() == requests && archives.adapter?.itemCount == count }
        }
        // a page that fails is asked for again on the next scroll
        TestServer.server.setFailing("catalogApps/titre-cuisine/23/parutions")
        scrollToEnd()
        // The failed fourth request is counted but adds no items, so the same page is still to be
        // loaded.
        waitUntil { pageRequests() == 4 }
        TestServer.server.setFailing()
        scrollToEnd()
        // The retry is the fifth request and brings the last 5 issues: 40 + 5 = 45.
        waitUntil { pageRequests() == 5 && archives.adapter?.itemCount == 45 }
        // the last page was not full: scrolling asks for nothing more
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The last page held only 5 of 10, so the count stays at 5.
        assertEquals(5, pageRequests())

        // a cover opens its issue; a link to the tag opens the screen on its tab
        layout(tags)
        val shown = archives.getChildAt(0)
        shown.performClick()
        val cover = shadowOf(tags).nextStartedActivity
        // The clicked cover keeps its Issue in the view's tag, and the detail screen gets that
        // issue's id.
        assertEquals(listOf(DetailSimpleActivity::class.java.name, (shown.tag as Issue).id), listOf(cover.component?.className, cover.getStringExtra("id")))
        // Opening tag 23 directly starts the screen on its tab, index 2 (Archives).
        Providers.navigator.openTag(main, "23")
        val linked = Robolectric.buildActivity(TagsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(2, linked.findViewById<ViewPager>(ViewIds.viewpager).currentItem)
    }
}
