/*
 * Robolectric tests of the library and downloads tabs. startLoggedIn registers an account on the
 * test server and saves its email and password through the credential store; startMain then marks
 * tutorials as seen and builds MainActivity. showTab switches the bottom-navigation tab, and
 * rows() renders each row as text. clickInRow uses that text to find a row and clicks a button
 * inside it. The tests cover purchased issues grouped by section, download and delete, empty
 * states and their buttons, and how often a queued cover redraws. The server and device key store
 * are set up once per class, and app state is reset after each test.
 */
package app.ui.library

import android.content.Intent
import android.os.Looper.getMainLooper
import android.support.design.widget.BottomNavigationView
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.resources.ViewIds
import com.telsanex.elisa.ui.main.MainActivity.Companion.EXTRA_TAB
import com.telsanex.kiosque.ui.main.MainActivity
import kiosque.stub.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.issueReady
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            TestServer.server
            DeviceKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After fun reset() = resetAppState()

    /** A returning user (tutorials seen) logged in to a shop account with rights to [issues]. */
    private fun startLoggedIn(email: String, vararg issues: String): MainActivity {
        // The password given here must match the secret saved two lines below, or the login made
        // at start-up would not hold.
        TestServer.server.registerAccount(email, "s3cret", *issues)
        Providers.credentialStore.saveSecret(app, "pref_email", "key_alias_email", email)
        Providers.credentialStore.saveSecret(app, "pref_password", "key_alias_password", "s3cret")
        return startMain()
    }

    private fun startMain(): MainActivity {
        Providers.tutorialManager.markAllTutorialsSeen(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.showTab(id: Int): RecyclerView {
        findViewById<BottomNavigationView>(ViewIds.bottom_navigation).selectedItemId = id
        shadowOf(getMainLooper()).idle()
        // Both the library tab and the downloads tab are read through the recycler_library id, so
        // this returns whichever list the selected tab now shows.
        return findViewById(ViewIds.recycler_library)
    }

    /** The rows as shown: a section's title, or "Numéro n" and the cover's state. */
    private fun rows(recycler: RecyclerView): List<String> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 6000)
        // A row that has a tv_title is a section header. Otherwise it is a cover, rendered as its
        // tv_page text plus a state. A visible progress view wins over ready, so the result can
        // be, for example, "Numéro 7 queued 6".
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.map { row ->
            row.findViewById<TextView>(ViewIds.tv_title)?.text?.toString() ?: (row.findViewById<TextView>(ViewIds.tv_page).text.toString() + " " + when {
                row.findViewById<View>(ViewIds.progress_mag_2).visibility == View.VISIBLE -> "queued " + row.findViewById<TextView>(ViewIds.progress_value).text
                // The cover's tag holds its Issue, whose id is used to ask whether the download is
                // complete.
                IssueManager.isIssueReady(app, (row.tag as app.data.cache.model.Issue).id) -> "ready"
                else -> "not downloaded"
            })
        }
    }

    private fun clickInRow(recycler: RecyclerView, row: String, button: Int) {
        // The row text must match one rendered row exactly; the index found is then used as the
        // child position.
        val index = rows(recycler).indexOf(row)
        recycler.getChildAt(index).findViewById<View>(button).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun purchasedIssuesAreListedBySectionAndALoadedOneIsInDownloadsUntilDeleted() {
        // Three issues give five rows: the "Le Magazine" header with mag-5 and hs-2, and the
        // "Cuisine" header with rec-3.
        val main = startLoggedIn("ana@example.org", "mag-5", "hs-2", "rec-3")
        val library = main.showTab(ViewIds.action_library)
        waitUntil { library.adapter!!.itemCount == 5 }
        assertEquals(listOf("Le Magazine", "Numéro 5 not downloaded", "Numéro 2 not downloaded", "Cuisine", "Numéro 3 not downloaded"), rows(library))

        // The load and delete buttons are clicked only after edit mode has been entered through
        // the menu.
        shadowOf(main).clickMenuItem(ViewIds.action_edit)
        clickInRow(library, "Numéro 3 not downloaded", ViewIds.iv_load)
        // A full issue download gets a 30-second limit.
        waitUntil(30_000) { issueReady(app, "rec-3") }
        shadowOf(getMainLooper()).idle()
        // Index 4 is the rec-3 cover, which is the last row.
        assertEquals("Numéro 3 ready", rows(library)[4])

        val downloads = main.showTab(ViewIds.action_downloads)
        assertEquals(listOf("Cuisine", "Numéro 3 ready"), rows(downloads))
        shadowOf(main).clickMenuItem(ViewIds.action_edit)
        clickInRow(downloads, "Numéro 3 ready", ViewIds.iv_delete)
        // Once the only downloaded issue is deleted, the list is empty and the empty view shows.
        assertEquals(emptyList<String>(), rows(downloads))
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.empty_downloads).visibility)
    }

    @Test
    fun emptyTabsAndTheFabLeadBackToTheMainScreen() {
        val main = startMain()
        val library = main.showTab(ViewIds.action_library)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.empty_library).visibility)
        main.findViewById<View>(ViewIds.btn_empty).performClick()
        // The default of 0 makes a missing tab extra fail the test.
        assertEquals(ViewIds.action_home, shadowOf(main).nextStartedActivity.getIntExtra(EXTRA_TAB, 0))
        assertEquals(0, library.adapter!!.itemCount)

        main.showTab(ViewIds.action_downloads)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.empty_downloads).visibility)
        main.findViewById<View>(ViewIds.btn_empty).performClick()
        assertEquals(ViewIds.action_library, shadowOf(main).nextStartedActivity.getIntExtra(EXTRA_TAB, 0))
        main.findViewById<View>(ViewIds.fab).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aQueuedCoverShowsThePageCountAndRedrawsOnLoadingBroadcastsAtMostEveryFiveSeconds() {
        val main = startLoggedIn("bob@example.org", "mag-7")
        val library = main.showTab(ViewIds.action_library)
        waitUntil { library.adapter!!.itemCount == 2 }
        // the shop withdraws the right: the ticket is refused and the download stays queued
        TestServer.server.registerAccount("bob@example.org", "s3cret", "mag-6")
        shadowOf(main).clickMenuItem(ViewIds.action_edit)
        clickInRow(library, "Numéro 7 not downloaded", ViewIds.iv_load)
        // The row is read only once the ticket request for mag-7 has reached the server.
        waitUntil { TestServer.server.requests().any { it.path.endsWith("ticket/byHash/mag-7") } }
        assertEquals("Numéro 7 queued 6", rows(library)[1])

        var redraws = 0
        // The observer is registered after the row shows its queued state, so only redraws caused
        // by the broadcasts below are counted.
        library.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        val broadcasts = LocalBroadcastManager.getInstance(app)
        val loading = Intent("BROADCAST_LOADING").putExtra("issueId", "mag-7").putExtra("percent", "50")
        broadcasts.sendBroadcastSync(loading)
        broadcasts.sendBroadcastSync(loading)
        // Two identical loading broadcasts sent back to back give a single redraw, because the
        // second one falls inside the throttle window.
        assertEquals(1, redraws)
        broadcasts.sendBroadcastSync(Intent("BROADCAST_DONE").putExtra("issueId", "mag-7"))
        // The done broadcast redraws the list even though it arrives within that window.
        assertEquals(2, redraws)
    }
}
