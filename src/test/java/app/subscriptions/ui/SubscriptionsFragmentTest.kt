/*
 * Robolectric test of the subscriptions tab. It registers a 12-month product with the billing
 * client and records two purchase broadcasts. It then opens MainActivity on that tab and waits for
 * four rows: three offers and a shop-login row. It checks that the offers run from highest price
 * down, that tapping buy ends in an aborted purchase, and that the last row opens
 * PrismashopActivity. rows() lays the recycler out at a fixed size and renders each row as
 * "duration / price / button" text.
 */
package app.subscriptions.ui

import android.content.Intent
import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.data.manager.Providers
import app.resources.ViewIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.telsanex.elisa.ui.PrismashopActivity
import com.telsanex.elisa.ui.main.MainActivity.Companion.EXTRA_TAB
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.recordBroadcasts
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SubscriptionsFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            TestServer.server
        }
    }

    private fun rows(recycler: RecyclerView): List<String> {
        // Rows only become child views after a measure and layout pass; a height of 4000 px is
        // enough for all four rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        // listOfNotNull drops the duration and price when a row has no such views, so the login
        // row renders as its button text alone; btn_buy must exist in every row.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.map { row ->
            listOfNotNull(row.findViewById<TextView>(ViewIds.tv_duration)?.text, row.findViewById<TextView>(ViewIds.tv_price)?.text,
                    row.findViewById<TextView>(ViewIds.btn_buy).text).joinToString(" / ")
        }
    }

    @Test
    fun offersComeHighestPriceFirstAndATapStartsAnUnpaidSubscriptionFlow() {
        val app = RuntimeEnvironment.getApplication()
        Providers.tutorialManager.markAllTutorialsSeen(app)
        // the store sells the 12-month subscription; the billing stand-in leaves it unpaid
        BillingClient.registerSkuDetails(SkuDetails("{\"productId\":\"sub_12m\",\"type\":\"subs\",\"price\":\"44.99\"}"))
        // Recording starts before the activity is built, so no broadcast sent during start-up is
        // missed.
        val broadcasts = recordBroadcasts(app, "BROADCAST_PURCHASE_ABORTED", "BROADCAST_SUBSCRIPTION_DONE")

        // the tab is shown at once; the offers arrive with the start-up refresh
        val intent = Intent(app, MainActivity::class.java).putExtra(EXTRA_TAB, ViewIds.action_subscriptions)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val recycler = main.findViewById<RecyclerView>(ViewIds.recycler_subscriptions)
        // The offers arrive asynchronously with the start-up refresh, so the test polls until all
        // four rows are present.
        waitUntil { recycler.adapter!!.itemCount == 4 }
        assertEquals(listOf("12 mois / 44.99 € / S'abonner", "6 mois / 24.99 € / S'abonner", "1 mois / 4.99 € / S'abonner",
                "Déjà abonné ? Connectez-vous à votre compte boutique"), rows(recycler))

        recycler.getChildAt(0).findViewById<View>(ViewIds.btn_buy).performClick()
        shadowOf(getMainLooper()).idle()
        // Exactly one broadcast is expected, the abort, and no subscription-done broadcast.
        assertEquals(listOf("BROADCAST_PURCHASE_ABORTED"), broadcasts.map { it.action })

        // Child 3 is the login row, and the whole row is clickable.
        recycler.getChildAt(3).performClick()
        assertEquals(PrismashopActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
