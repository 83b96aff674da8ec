/*
 * Robolectric tests of searching the downloaded issues. search() builds MainActivity from an
 * ACTION_SEARCH intent carrying the query, the way the system delivers a submitted search, and
 * then drains the main looper so that the result list is bound. The first test downloads one free
 * issue through the test server and checks three things: a match that ignores case and accents,
 * the reader opened at the matching page, and the toolbar field's title-only suggestions. The
 * second test checks the empty state, its button, and the return to the home tab. The server is
 * initialised once per class, and app state is reset after each test.
 */
package app.subscriptions.search

import android.app.SearchManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.data.manager.Providers
import app.downloads.DownloadsFragment
import app.home.carousel.HomeFragment
import app.resources.ViewIds
import com.telsanex.elisa.components.CustomSearchView
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.downloadFreeIssue
import testsupport.resetAppState
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the property initialises the TestServer object once, before any test in the
            // class runs.
            TestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun dropAppState() = resetAppState()

    /** The main screen as the system hands it a submitted search. */
    private fun search(query: String): MainActivity {
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java,
                Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)).setup().get()
        // Runs the posted work, so the result list is filled before search() returns it.
        shadowOf(getMainLooper()).idle()
        return main
    }

    @Test
    fun aQueryFindsTheDownloadedEntriesWhateverTheCaseAndAccentsAndOpensTheReaderAtTheirPage() {
        downloadFreeIssue(app, "mag-14")
        // The query "EDITO" is upper case and has no accent, yet it matches the entry shown as
        // "Édito" below.
        val main = search("EDITO")

        val results = main.findViewById<RecyclerView>(ViewIds.recycler_search)
        assertEquals(1, results.adapter!!.itemCount)
        val row = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Édito", row.findViewById<TextView>(ViewIds.tv_search_article).text)
        // The second line joins the issue title with the page number of the matching entry.
        assertEquals("Le Magazine Mensuel n°14 - page 1", row.findViewById<TextView>(ViewIds.tv_search_title).text)
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.empty_search).visibility)

        row.performClick()
        val reader = shadowOf(main).nextStartedActivity
        assertEquals(FullSlideshowActivity::class.java.name, reader.component!!.className)
        assertEquals("mag-14", reader.getStringExtra("issue_id"))
        // The default of 0 makes a missing page extra fail the test instead of passing.
        assertEquals(1, reader.getIntExtra("page_number", 0))

        // the search field's suggestions: the entries whose title holds the typed text
        val field = main.findViewById<Toolbar>(ViewIds.toolbar).menu.findItem(ViewIds.action_search).actionView as CustomSearchView
        val suggestions = field.adapter as ArrayAdapter<*>
        val text = field.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        text.setText("GOURMANDES")
        // Suggestions are filtered asynchronously, so the test polls; "GOURMANDES" matches
        // "Recettes gourmandes" without regard to case.
        waitUntil { suggestions.count == 1 && (suggestions.getItem(0) as DownloadsFragment.SearchItem).title == "Recettes gourmandes" }
        text.setText("page")
        // "page" appears in every result subtitle but in no title. The test first waits for the
        // count to move off 1, then expects 0, which shows that suggestions look only at titles.
        waitUntil { suggestions.count != 1 }
        assertEquals(0, suggestions.count)
    }

    @Test
    fun aQueryThatMatchesNothingShowsTheEmptyState() {
        downloadFreeIssue(app, "mag-14")
        val main = search("horoscope")

        assertEquals(0, main.findViewById<RecyclerView>(ViewIds.recycler_search).adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.empty_search).visibility)
        // its button leads back to the main screen; closing the search field shows the tab again
        main.findViewById<View>(ViewIds.btn_empty).performClick()
        // The button starts the same activity class again.
        assertEquals(main.componentName.className, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<Toolbar>(ViewIds.toolbar).menu.findItem(ViewIds.action_search).collapseActionView()
        // Drains the looper so the fragment change that follows the collapse is committed before
        // currentFragment() is read.
        shadowOf(getMainLooper()).idle()
        assertTrue(main.currentFragment() is HomeFragment)
    }
}
