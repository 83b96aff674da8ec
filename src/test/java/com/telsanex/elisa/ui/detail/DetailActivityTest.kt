/*
 * Robolectric tests of the issue detail screens, reached by tapping covers on the home store rows.
 * openHome starts SplashActivity, moves the looper two seconds on to get the intent it starts,
 * builds MainActivity from that intent and waits for three store rows. tapCover then clicks a
 * cover and builds the activity the click starts, after checking its class. texts, views and
 * snackbarTexts walk the view tree so that snackbar contents can be read and clicked. tearDown
 * restores the server delay and status, resets the billing client and resets app state, so that
 * settings from one test do not reach the next.
 */
package com.telsanex.elisa.ui.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.detail.action.IssueDetailActivity
import app.download.IssueLoader
import app.elisa.service.PurchaseService
import app.resources.ViewIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.SplashActivity
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.issueReady
import testsupport.keepRunning
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitForPrice
import testsupport.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    companion object {
        /** rec-4, the Cuisine row's newest cover, is neither free nor for sale. */
        @JvmStatic @BeforeClass fun startServer() { TestServer.server.catalog.issue("rec-4").productId = null }
    }

    @After fun tearDown() {
        TestServer.server.setFileDelay(0)
        TestServer.server.setStatus("current")
        BillingClient.reset()
        resetAppState()
    }

    private fun layout(root: View) {
        // Drains posted work first, so views added by that work are included in the measure.
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun openHome(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the splash screen's delayed start two seconds to fire before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // adapter?. keeps the check false rather than throwing while the adapter is not yet set.
        waitUntil { main.findViewById<RecyclerView>(ViewIds.recycler_mag_store).adapter?.itemCount == 3 }
        return main
    }

    /** Taps the cover of an issue on the home rows and opens the screen it starts. */
    private fun <T : Activity> tapCover(main: MainActivity, issueId: String, screen: Class<T>): T {
        // Lays out the whole window, so the nested cover recyclers create their child views.
        layout(main.window.decorView)
        // Child 0 is skipped; each later child is a section row whose recycler_section holds
        // covers tagged with their Issue, and the first cover with the given id is clicked.
        val rows = main.findViewById<RecyclerView>(ViewIds.recycler_mag_store)
        (1 until rows.childCount).map { rows.getChildAt(it).findViewById<RecyclerView>(ViewIds.recycler_section) }
                .flatMap { covers -> (0 until covers.childCount).map { covers.getChildAt(it) } }
                .first { (it.tag as Issue).id == issueId }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the tap started a different screen than the one the test expects.
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * A depth-first walk that keeps the text of TextView leaves; buttons are TextViews, so their
     * labels are included too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists v itself, then every view beneath it in pre-order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun snackbarTexts(activity: Activity): List<String> {
        // Drains the looper, so a snackbar that was just posted is attached before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.findViewById(ViewIds.main_coordinator))
    }

    private fun visibility(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility

    private fun startedReader(activity: Activity, button: Int): Intent {
        activity.findViewById<View>(button).performClick()
        // Returns the started intent after checking that it targets the reader.
        return shadowOf(activity).nextStartedActivity.also { assertEquals(FullSlideshowActivity::class.java.name, it.component?.className) }
    }

    @Test
    fun aFreeIssueIsDownloadedAndThenShownAsStoredWithItsReaders() {
        val main = openHome()
        val simple = tapCover(main, "mag-14", DetailSimpleActivity::class.java)
        assertEquals(listOf("N°14", "1 October 2024"), listOf(ViewIds.tv_page, ViewIds.tv_date).map { simple.findViewById<TextView>(it).text.toString() })
        assertEquals(simple.getString(R.string.detail_btn_free), simple.findViewById<TextView>(ViewIds.btn_purchase).text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(ViewIds.container_read, ViewIds.container_purchase).map { visibility(simple, it) })

        simple.findViewById<View>(ViewIds.btn_purchase).performClick()
        // The wait ends only when the issue is stored and the download snackbar also shows.
        waitUntil(30_000) { issueReady(simple, "mag-14") && "Magazine Le Magazine Mensuel n°14 téléchargé" in snackbarTexts(simple) }
        assertEquals(View.VISIBLE, visibility(simple, ViewIds.container_read))

        // the stored issue now opens the full detail: the readers instead of the purchase buttons
        val detail = tapCover(main, "mag-14", DetailActivity::class.java)
        assertEquals("N°14", detail.findViewById<TextView>(ViewIds.tv_page).text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ViewIds.container_read, ViewIds.container_purchase).map { visibility(detail, it) })
        assertTrue(detail.findViewById<View>(ViewIds.btn_read).isEnabled)
        val articles = startedReader(detail, ViewIds.btn_read)
        // The defaults passed to each getter are the opposite of the expected value, so a missing
        // extra fails: btn_read must send mode_rich true, and btn_read_mag must send false.
        assertEquals(listOf("mag-14", true), listOf(articles.getStringExtra("issue_id"), articles.getBooleanExtra("mode_rich", false)))
        val magazine = startedReader(detail, ViewIds.btn_read_mag)
        assertEquals(listOf("mag-14", false), listOf(magazine.getStringExtra("issue_id"), magazine.getBooleanExtra("mode_rich", true)))
    }

    @Test
    fun buyingAPaidIssueReachesTheBillingFlowAndStaysUnpaid() {
        // The store price string "2,99 €" is shown as-is on the purchase button.
        BillingClient.registerSkuDetails(SkuDetails("""{"productId":"issue_mag-13","type":"inapp","price":"2,99 €"}"""))
        val main = openHome()
        val repository = IssueRepository.getInstance(main)
        // The test waits for the price to be known before tapping, so the detail screen opens with
        // it on the button.
        waitForPrice(main, "mag-13")
        val detail = tapCover(main, "mag-13", DetailSimpleActivity::class.java)
        assertEquals("Acheter 2,99 €", detail.findViewById<TextView>(ViewIds.btn_purchase).text.toString())

        var aborted = false
        // The receiver is registered before the tap, so the abort broadcast cannot be missed.
        LocalBroadcastManager.getInstance(detail).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { aborted = true }
        }, IntentFilter("BROADCAST_PURCHASE_ABORTED"))
        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        waitUntil { aborted }
        assertFalse(repository.findIssue("mag-13")!!.isPurchased)
        // After an aborted purchase, the button is enabled again and the purchase container stays
        // visible.
        assertTrue(detail.findViewById<View>(ViewIds.btn_purchase).isEnabled)
        assertEquals(View.VISIBLE, visibility(detail, ViewIds.container_purchase))

        // the subscribe sheet: the offers for sale, highest price first
        detail.findViewById<View>(ViewIds.btn_subscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast requires the detail screen to be an IssueDetailActivity, which exposes the
        // subscription sheet.
        val sheet = (detail as IssueDetailActivity).getSubscriptionDialog()!!.dialog
        // The sheet's own window has to be laid out before its offer rows exist as children.
        layout(sheet.window!!.decorView)
        val offers = sheet.findViewById<RecyclerView>(R.id.recycler_subscriptions)
        // mapNotNull skips rows that have no tv_duration, so only the offer rows are compared.
        assertEquals(listOf("12 mois", "6 mois", "1 mois"),
                (0 until offers.childCount).mapNotNull { offers.getChildAt(it).findViewById<TextView>(R.id.tv_duration)?.text?.toString() })
    }

    @Test
    fun theDownloadSnackbarActionStopsTheDownloadUntilItIsAskedAgain() {
        // File responses are slowed, so the download is still under way when it is stopped.
        TestServer.server.setFileDelay(300)
        val main = openHome()
        val detail = tapCover(main, "mag-14", DetailSimpleActivity::class.java)
        // tapped as soon as the snackbar shows: the broadcast that brings it is still on its way to
        // the rights answer that queues the pages
        LocalBroadcastManager.getInstance(detail).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The receiver unregisters itself first, so the tap happens only once.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                // The click is posted rather than run at once, so it happens after the broadcast
                // dispatch returns; it finds the view whose text is "Plus tard" under the
                // coordinator.
                Handler(Looper.getMainLooper()).post { views(detail.findViewById(ViewIds.main_coordinator)).first { it is TextView && it.text == "Plus tard" }.performClick() }
            }
        }, IntentFilter("BROADCAST_PURCHASE_DONE"))
        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        waitUntil { IssueRepository.getInstance(detail).findIssue("mag-14")!!.proxy.get(Issue.STATUS) == 1 }
        // what the download fetches: thumbnails, pages after the cover (the screens' image), assets, pack
        val files = { TestServer.server.requests().count { Regex("/mag-14/(pages/[2-9]|thumbs/|asset/|edd.zip)").containsMatchIn(it.path) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A snapshot of that count taken shortly after the stop.
        val fetched = files()

        // the rest of the pages, the pack, a retry or a re-queue would have come by now
        keepRunning(4_000)
        // Four seconds later the count must be unchanged, and the issue must be neither loading
        // nor ready.
        assertEquals(fetched, files())
        assertFalse(IssueLoader.isLoadingPages("mag-14") || issueReady(detail, "mag-14"))

        // the Library's download asks for it again
        TestServer.server.setFileDelay(0)
        IssueManager.queueIssue(detail, "mag-14")
        waitUntil(30_000) { issueReady(detail, "mag-14") }
    }

    @Test
    fun anIssueNotStoredPreviewsOrSaysItIsUnavailableAndApiStatesShowDialogs() {
        val main = openHome()
        val detail = tapCover(main, "rec-4", DetailSimpleActivity::class.java)
        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        // An issue with no product id shows the unavailability message in a snackbar instead of
        // starting a purchase.
        assertTrue(snackbarTexts(detail).contains("Ce produit n'est actuellement pas disponible à l'achat, veuillez réessayer ultérieurement."))

        val preview = startedReader(detail, ViewIds.btn_preview)
        // The default of -1 for the page makes a missing extra fail; the preview must start at
        // page 0 in preview mode.
        assertEquals(listOf("rec-4", 0, true), listOf(preview.getStringExtra("issue_id"), preview.getIntExtra("page_number", -1), preview.getBooleanExtra("mode_preview", false)))

        // the API status, as the app asks for it: each state is told in a dialog
        fun statusDialog(status: String): AlertDialog {
            TestServer.server.setStatus(status)
            // Each status is set on the server and then fetched again, so each one produces a new
            // dialog.
            PurchaseService.getInstance(detail).fetchStatus()
            // as? yields null for any other kind of dialog, so the wait keeps going until an
            // AlertDialog is showing.
            waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val maintenance = statusDialog("maintenance")
        assertEquals("Maintenance en cours, veuillez réessayer ultérieurement.", maintenance.findViewById<TextView>(android.R.id.message)!!.text.toString())
        maintenance.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(maintenance.isShowing)
        val obsolete = statusDialog("obsolete")
        obsolete.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button on the obsolete dialog starts an intent whose data ends in
        // details?id= followed by the app's package name.
        assertTrue(shadowOf(detail).nextStartedActivity.data.toString().endsWith("details?id=" + detail.packageName))
        val deprecated = statusDialog("deprecated")
        deprecated.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(deprecated.isShowing)
        // The negative button on the deprecated dialog closes it without starting any activity.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }
}
