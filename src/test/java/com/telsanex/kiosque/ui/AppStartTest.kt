/*
 * Robolectric tests of app start-up: the splash timer leading to the main screen, the start-up
 * refresh requests, the bottom-navigation tabs, the status dialog driven by the server, splash
 * behaviour when paused or stopped, and the toolbar menu sheet. The tests advance the main looper
 * by hand with idleFor and poll background work with waitUntil. After each test the server status
 * goes back to "current" and app state is reset, since one test sets "maintenance" on the shared
 * server.
 */
package com.telsanex.kiosque.ui

import android.os.Looper.getMainLooper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import app.data.cache.model.CarouselItem
import app.data.cache.model.Offer
import app.data.cache.sync.IssueRepository
import app.downloads.DownloadsFragment
import app.home.carousel.HomeFragment
import app.resources.ViewIds
import app.subscriptions.ui.SubscriptionsFragment
import app.ui.library.LibraryFragment
import com.telsanex.elisa.ui.PrismashopActivity
import com.telsanex.elisa.ui.main.MainActivity.MainDialog
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun dropAppState() {
        // The server outlives each test, so a status set by one test would otherwise reach the
        // next.
        TestServer.server.setStatus("current")
        resetAppState()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    @Test
    fun launcherReachesTheMainScreenWhoseNavigationSwitchesTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Two seconds of looper time pass the splash delay, after which it starts the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.get().isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // the start-up refresh: carousel; rights, then offers and catalog; status
        val store = IssueRepository.getInstance(main).dataStore
        waitUntil {
            // Polls until every part of the refresh has arrived: exactly three carousel items,
            // some offers, a non-empty catalog, and a status request seen by the server.
            store.count(CarouselItem::class.java).get().value() == 3 &&
                    store.count(Offer::class.java).get().value() > 0 &&
                    IssueRepository.getInstance(main).allIssues.isNotEmpty() &&
                    TestServer.server.requests().any { it.path.endsWith("/status") }
        }
        // Rights were asked for as part of the same refresh.
        assertTrue(TestServer.server.requests().any { it.path.endsWith("/rights/getAllRights") })
        // Once loaded, the main screen hides its own splash overlay.
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.view_splash).visibility)
        assertTrue(main.currentFragment() is HomeFragment)

        val tabs = listOf(ViewIds.action_library to LibraryFragment::class.java,
                ViewIds.action_downloads to DownloadsFragment::class.java,
                ViewIds.action_subscriptions to SubscriptionsFragment::class.java,
                ViewIds.action_home to HomeFragment::class.java)
        // Each navigation item must show its fragment; home comes last, so the loop ends back on
        // the start tab.
        for ((item, tab) in tabs) {
            main.findViewById<View>(item).performClick()
            shadowOf(getMainLooper()).idle()
            assertTrue(tab.isInstance(main.currentFragment()))
        }
        shadowOf(main).clickMenuItem(ViewIds.action_settings)
        // Settings opens as a separate activity, not as a tab.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun anApiStateTheServerGivesAtStartIsShownOverTheMainScreen() {
        TestServer.server.setStatus("maintenance")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()

        // the main screen's own start-up refresh asks for the status
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Maintenance en cours, veuillez réessayer ultérieurement.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button only closes the dialog; the main screen stays open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun onlyLeavingTheSplashEarlyKeepsTheMainScreenClosed() {
        // a pause alone (a dialog, another window on top) keeps the timer
        val paused = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().resume()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(paused.get()).nextStartedActivity?.component?.className)

        // Stopping the splash before the timer fires means no activity is started.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun toolbarMenuOpensTheSheetWhoseButtonsAct() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every button closes the sheet, so the menu is clicked again for each check. The cast
        // fails the test if no sheet is attached under its tag.
        val sheet = {
            shadowOf(main).clickMenuItem(R.id.action_menu)
            shadowOf(getMainLooper()).idle()
            main.supportFragmentManager.findFragmentByTag(MainDialog.TAG) as MainDialog
        }
        sheet().dialog!!.findViewById<View>(ViewIds.btn_prismashop).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(PrismashopActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Opening the shop also removes the sheet.
        assertNull(main.supportFragmentManager.findFragmentByTag(MainDialog.TAG))

        // The close button removes the sheet without starting anything.
        sheet().dialog!!.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(MainDialog.TAG))
    }
}
