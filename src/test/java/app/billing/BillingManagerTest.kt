/*
 * Robolectric tests of buying the paid issue mag-13 against a local test server. In the first
 * test, product details and a purchase are registered on BillingClient. The price must show, the
 * purchase must be posted and granted as a ticket, and the issue must download as purchased. In
 * the second, a token the server does not know must bring back an error message and a usable buy
 * button. In the third, with nothing registered, there must be an error and neither broadcasts nor
 * ticket posts. BillingClient and app state are reset after each test.
 */
package app.billing

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.resources.ViewIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.telsanex.elisa.ui.detail.DetailSimpleActivity
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.issueReady
import testsupport.TestServer
import testsupport.recordBroadcasts
import testsupport.resetAppState
import testsupport.waitForPrice
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            // First access initialises the TestServer object before any test runs.
            TestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter on each use rather than kept in a field.
     */
    private val repository get() = IssueRepository.getInstance(app)

    @After fun reset() {
        BillingClient.reset()
        resetAppState()
    }

    /** The app's start (main screen: rights, catalog, then the billing refresh), then the detail of mag-13, a paid issue. */
    private fun openPaidIssue(): DetailSimpleActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the catalog loaded by the main screen has stored mag-13.
        waitUntil { repository.findIssue("mag-13") != null }
        DetailSimpleActivity.start(main, "mag-13")
        // The intent that start sent from the main screen is taken from its shadow, so the detail
        // screen gets the same extras.
        val detail = Robolectric.buildActivity(DetailSimpleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { detail.issue != null }
        return detail
    }

    /**
     * Collects every TextView's text depth-first, so a message anywhere under a view can be found.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun registeredProductIsPricedAndItsRegisteredPurchaseIsPostedGrantedAndDownloaded() {
        // The product id is "issue_" followed by the issue id, so this prices mag-13 only.
        BillingClient.registerSkuDetails(SkuDetails("""{"productId":"issue_mag-13","type":"inapp","price":"2,99 €"}"""))
        BillingClient.registerPurchase(Purchase("""{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"issue_mag-13","purchaseToken":"tok-13"}""", ""))
        // The server knows this token, so it accepts the receipt.
        TestServer.server.registerPurchase("issue_mag-13", "tok-13")
        val detail = openPaidIssue()
        assertEquals("2,99 €", waitForPrice(app, "mag-13"))
        assertTrue(Providers.billingManager.connected)
        // mag-14 stays unpriced because no product was registered for it.
        assertNull(repository.findIssue("mag-14")!!.proxy.get(Issue.PRICE))
        // Recording starts before the click so no broadcast is missed; the error action is
        // included so that an error would break the order check below.
        val broadcasts = recordBroadcasts(app, "BROADCAST_PURCHASE_POST", "BROADCAST_PURCHASE_DONE", "BROADCAST_PURCHASE_ERROR")

        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        waitUntil(20_000) { broadcasts.any { it.action == "BROADCAST_PURCHASE_DONE" } }
        // The exact list requires POST then DONE, with no error between them.
        assertEquals(listOf("BROADCAST_PURCHASE_POST", "BROADCAST_PURCHASE_DONE"), broadcasts.map { it.action })
        // Exactly one ticket has the android provider, and it is for mag-13.
        assertEquals(listOf("mag-13"), TestServer.server.tickets().filter { it.authProvider == "android" }.map { it.hash })
        // the receipt is kept on the issue, the rights the purchase history brings mark it bought, and it downloads
        waitUntil(20_000) { issueReady(app, "mag-13") }
        val issue = repository.findIssue("mag-13")!!
        // Purchased flag, purchase type and receipt token are compared in one list, so a failure
        // shows all three values.
        assertEquals(listOf(true, 2, "tok-13"), listOf(issue.isPurchased, issue.purchaseType, IssueManager.getReceipt(issue)?.purchaseToken))
    }

    @Test
    fun aReceiptTheServerRefusesGivesTheBuyButtonBackAndTellsTheFailure() {
        BillingClient.registerSkuDetails(SkuDetails("""{"productId":"issue_mag-13","type":"inapp","price":"2,99 €"}"""))
        // paid in the store, but with a token the server does not know
        BillingClient.registerPurchase(Purchase("""{"orderId":"GPA.2","packageName":"${app.packageName}","productId":"issue_mag-13","purchaseToken":"tok-unknown"}""", ""))
        val detail = openPaidIssue()
        // This test never waits for a price, so it waits here until billing is connected before
        // clicking.
        waitUntil { Providers.billingManager.connected }
        val errors = recordBroadcasts(app, "BROADCAST_PURCHASE_ERROR")

        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        waitUntil(20_000) { errors.isNotEmpty() }
        // Runs the UI work posted after the error before the screen is inspected.
        shadowOf(getMainLooper()).idle()
        assertTrue("Une erreur est survenue, veuillez réessayer ultérieurement." in texts(detail.findViewById(ViewIds.main_coordinator)))
        // The buy button is enabled again and its container is visible.
        assertTrue(detail.findViewById<View>(ViewIds.btn_purchase).isEnabled)
        assertEquals(View.VISIBLE, detail.findViewById<View>(ViewIds.container_purchase_buttons).visibility)
    }

    @Test
    fun withNothingRegisteredThePurchaseFlowEndsUnpaid() {
        val detail = openPaidIssue()
        val broadcasts = recordBroadcasts(app, "BROADCAST_PURCHASE_POST", "BROADCAST_PURCHASE_DONE", "BROADCAST_PURCHASE_ABORTED")
        // Only requests made after this count are checked below.
        val requestsBefore = TestServer.server.requests().size

        detail.findViewById<View>(ViewIds.btn_purchase).performClick()
        // Only the main looper is run, with no polling, so the flow is expected to have ended
        // here.
        shadowOf(getMainLooper()).idle()
        assertTrue("Une erreur est survenue, veuillez réessayer ultérieurement." in texts(detail.findViewById(ViewIds.main_coordinator)))
        // None of the post, done or aborted actions was broadcast.
        assertTrue(broadcasts.isEmpty())
        assertFalse(repository.findIssue("mag-13")!!.isPurchased)
        // No POST to a ticket path was made after the click.
        assertFalse(TestServer.server.requests().drop(requestsBefore).any { it.method == "POST" && it.path.contains("/client/ticket/") })
    }
}
