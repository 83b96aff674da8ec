/*
 * Runs the app from SplashActivity into MainActivity's Home tab against the stub server, with
 * prices registered through BillingClient's static test hooks. The home list holds the banner
 * carousel in row 0, then one row per section. settle() idles the looper past the catalog's
 * delayed reload and forces a measure and layout pass, so RecyclerView and ViewPager children
 * exist for getChildAt. The tests cover a catalog that arrives, one that fails, and the carousel's
 * timed turns, banner clicks and changes to its banner list. tearDown clears the server failures,
 * registered prices and app state, since all of them outlive a test.
 */
package app.home.carousel

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.data.cache.model.Issue
import app.resources.ViewIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.telsanex.elisa.ui.detail.DetailSimpleActivity
import com.telsanex.elisa.ui.tags.TagsActivity
import com.telsanex.kiosque.ui.SplashActivity
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitForPrice
import testsupport.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { TestServer.server }
    }

    @After fun tearDown() {
        TestServer.server.setFailing()
        // Drops the SKU details a test registered, so a price cannot leak into the next test.
        BillingClient.reset()
        resetAppState()
    }

    /** The app from its start: splash, then the main screen, whose first tab is Home. */
    private fun openHome(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds let the splash's delayed hand-off start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // MainActivity is built from the very intent the splash started, so any extras it carries
        // reach the activity.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Lets the catalog's delayed reload (1.5 s) and the views' layout pass run. */
    private fun settle(main: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = main.window.decorView
        // Exact 1080x4000 specs give the list room to attach the carousel and both section rows as
        // children; without layout, childCount stays 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(ViewIds.recycler_mag_store)

    /**
     * Reads only the children laid out at the moment, not every item in the adapter.
     */
    private fun texts(row: RecyclerView, id: Int) = (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun showsBannersAndSectionRowsOnceTheCatalogArrives() {
        // Registered before start-up, so the billing refresh triggered by the catalog finds this
        // price.
        BillingClient.registerSkuDetails(SkuDetails("""{"productId":"issue_mag-13","type":"inapp","price":"2,99 €"}"""))
        val main = openHome()
        val progress = main.findViewById<View>(ViewIds.progress_catalog)
        assertEquals(View.VISIBLE, progress.visibility)
        // Three items: the carousel and the two sections.
        waitUntil { rows(main).adapter?.itemCount == 3 }
        settle(main)
        // Once loaded, the progress is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, progress.visibility)

        val list = rows(main)
        val carousel = list.getChildAt(0)
        assertEquals(3, carousel.findViewById<ViewPager>(ViewIds.viewPager).adapter?.count)
        // One indicator dot for each of the three banners.
        assertEquals(3, carousel.findViewById<LinearLayout>(ViewIds.viewPagerIndicator).childCount)
        assertEquals(listOf("Le Magazine", "Cuisine"), (1..2).map { list.getChildAt(it).findViewById<TextView>(ViewIds.tv_title).text.toString() })
        val covers = list.getChildAt(1).findViewById<RecyclerView>(ViewIds.recycler_section)
        // the section's newest issues first (its titre's two tags mixed), the first one labelled as the latest
        val shown = (0 until covers.childCount).map { covers.getChildAt(it).tag as Issue }
        // Four covers are laid out in the row, mag-14 first.
        assertEquals(listOf("mag-14", 4), listOf(shown[0].id, shown.size))
        assertEquals(shown.map { it.date }.sortedDescending(), shown.map { it.date })
        // E.g. with covers of numbers 12, 11 and 10 after the first, the labels read "Dernier
        // numéro", "Numéro 12", "Numéro 11", "Numéro 10".
        assertEquals(listOf("Dernier numéro") + shown.drop(1).map { "Numéro ${it.number}" }, texts(covers, ViewIds.tv_page))

        // the catalog's OK broadcast asked the billing manager to refresh: the paid issues are priced
        assertEquals("2,99 €", waitForPrice(main, "mag-13"))

        // "More" opens the section's tags screen, a cover its issue
        list.getChildAt(1).findViewById<View>(ViewIds.btn_more).performClick()
        val more = shadowOf(main).nextStartedActivity
        assertEquals(TagsActivity::class.java.name, more.component?.className)
        // The section's id goes to TagsActivity as "section_id", and the cover's issue id goes to
        // the detail screen as "id".
        assertEquals("titre-senior", more.getStringExtra("section_id"))
        covers.getChildAt(0).performClick()
        val cover = shadowOf(main).nextStartedActivity
        assertEquals(DetailSimpleActivity::class.java.name, cover.component?.className)
        assertEquals("mag-14", cover.getStringExtra("id"))
    }

    @Test
    fun aCatalogFailureHidesTheProgressAndKeepsTheRows() {
        // Only the catalog path fails; the banners still arrive, so the carousel row stays.
        TestServer.server.setFailing("catalogApps/titres")
        val main = openHome()
        val progress = main.findViewById<View>(ViewIds.progress_catalog)
        // One item, the carousel alone, since no section rows came.
        waitUntil { rows(main).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, progress.visibility)
        // the failed catalog's broadcast hides the progress 1.5 s later
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); progress.visibility == View.INVISIBLE }
        settle(main)
        assertEquals(1, rows(main).adapter?.itemCount)
        assertEquals(3, rows(main).getChildAt(0).findViewById<ViewPager>(ViewIds.viewPager).adapter?.count)
    }

    @Test
    fun theCarouselTurnsEveryFiveSecondsAndABannerOpensItsLink() {
        val main = openHome()
        waitUntil { rows(main).adapter?.itemCount == 3 }
        settle(main)
        val carousel = rows(main).getChildAt(0)
        val pager = carousel.findViewById<ViewPager>(ViewIds.viewPager)
        val dots = carousel.findViewById<LinearLayout>(ViewIds.viewPagerIndicator)

        // a browser is installed; the banner on show opens its link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(TestServer.server.baseUrl() + "/promo/" + (pager.currentItem + 1)))
        // Lets the ACTION_VIEW intent resolve to an activity, which the banner click needs before
        // anything is started.
        shadowOf(main.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.data, opened.data)

        // Turns come every five seconds, so 12 s leaves room for one.
        waitUntil(12_000) { pager.currentItem == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After one second more, the dot of the current page (index 1) is scaled to 2 and the
        // others stay at 1.
        assertEquals(listOf(1f, 2f, 1f), (0..2).map { dots.getChildAt(it).scaleX })
        waitUntil(12_000) { pager.currentItem == 2 }

        // a reload that brings other banners changes the list the pager shows, as the presenter does;
        // a turn due before the rows are drawn again goes to a page still there
        val home = main.currentFragment() as HomeFragment
        val banners = (home.presenter as CarouselPresenter).banners
        banners.removeAt(2)
        home.updateContent()
        // With the third banner removed while page 2 is shown, a turn to page 1 still lands on a
        // page that exists.
        PageSwitcher(pager, 1).run()
        assertEquals(1, pager.currentItem)
        // one that finds none: a turn then does nothing
        banners.clear()
        home.updateContent()
        // With no banners left, a timed turn leaves the pager on page 1.
        AutoScrollTask(home).run()
        assertEquals(1, pager.currentItem)
    }
}
