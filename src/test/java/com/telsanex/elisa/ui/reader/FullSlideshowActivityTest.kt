/*
 * Robolectric tests of the full-screen issue reader: page and article modes, the thumbnail strip,
 * the table of contents, live links, the article sheet, tap-to-hide controls, the update prompt
 * and landscape spreads. Each test downloads an issue from the test server and starts the reader,
 * either from the detail screen or through SlideshowLauncher. open() then waits for the pager
 * adapters and the delayed pager setup. After that the test swipes, taps or clicks and checks the
 * shown fragment, the stored bookmark or the started intent. Bookmarks and time stamps are written
 * in the background, so checks on them poll with waitUntil. App state is reset after each test.
 */
package com.telsanex.elisa.ui.reader

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.os.Looper.getMainLooper
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.download.IssueCache
import app.issue.browse.ArticlePagerAdapter
import app.issue.browse.PageDetailFragment
import app.issue.browse.PageMagFragment
import app.issue.browse.PageThumbnailAdapter
import app.reader.slideshow.SlideshowBaseActivity.TocDialogFragment
import app.reader.slideshow.SlideshowLauncher
import app.resources.ViewIds
import com.github.piasy.biv.view.BigImageView
import com.telsanex.elisa.ui.detail.DetailActivity
import com.telsanex.elisa.view.HackyViewPager
import com.telsanex.kiosque.femmeactuellesenior.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.issueReady
import testsupport.TestServer
import testsupport.downloadFreeIssue
import testsupport.resetAppState
import testsupport.waitUntil
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullSlideshowActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * JUnit makes a new instance for each test, so this is read again for every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun dropAppState() = resetAppState()

    /** The intent a launcher call starts. */
    private fun launched(launch: (Context) -> Unit): Intent {
        // The wrapper records the intent instead of starting it, so the launcher's intent can be
        // handed to Robolectric.buildActivity. If the launcher called startActivity more than
        // once, the last call wins; if it started nothing, the !! below throws.
        var started: Intent? = null
        launch(object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) {
                started = intent
            }
        })
        return started!!
    }

    /** The reader the detail screen's button (btn_read_mag: pages, btn_read: articles) opens. */
    private fun fromDetail(button: Int): Intent {
        // The detail screen's shadow records the intent the button starts rather than launching
        // it, so the reader is built separately by open().
        val detail = Robolectric.buildActivity(DetailActivity::class.java,
                Intent(app, DetailActivity::class.java).putExtra("id", "mag-14")).setup().get()
        detail.findViewById<View>(button).performClick()
        return shadowOf(detail).nextStartedActivity
    }

    /** Opens the reader and lets its pager set up (the pages, then 300 ms later the pager ready). */
    private fun open(intent: Intent): ActivityController<FullSlideshowActivity> {
        val controller = Robolectric.buildActivity(FullSlideshowActivity::class.java, intent).setup()
        // The article adapter is awaited only in article mode; in page mode the page adapter alone
        // is enough.
        waitUntil { controller.get().pagePagerAdapter != null && (!controller.get().isArticleMode || controller.get().articlePagerAdapter != null) }
        // 400 ms of main-looper time passes the 300 ms delay with 100 ms to spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        return controller
    }

    private val FullSlideshowActivity.pager get() = findViewById<HackyViewPager>(ViewIds.viewPager)

    /** The page the pager shows. */
    private inline fun <reified T : Fragment> FullSlideshowActivity.shown(): T =
            supportFragmentManager.fragments.filterIsInstance<T>().single { it.userVisibleHint }

    /**
     * The file the page image currently shows; it can be null until an image is loaded, which is
     * why the landscape test uses a safe call on it.
     */
    private fun PageMagFragment.imageFile() = view!!.findViewById<BigImageView>(ViewIds.iv_page).currentImageFile

    /**
     * The HTML the page's WebView was last given through loadDataWithBaseURL, read from its
     * shadow.
     */
    private fun PageDetailFragment.html() =
            shadowOf(view!!.findViewById<WebView>(ViewIds.webview_detail)).lastLoadDataWithBaseURL.data

    private fun swipeTo(reader: FullSlideshowActivity, index: Int) {
        // Sets the pager item the way a swipe would. Idling the looper lets the page-change
        // listeners and fragment updates run before the caller checks anything.
        reader.pager.currentItem = index
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun aDownloadedIssueOpensAtPageOneWithItsThumbnailsAndReopensWhereTheSwipeLeftIt() {
        // The issue is stored locally first, so the reader shows page files from disk.
        downloadFreeIssue(app, "mag-14")
        val intent = fromDetail(R.id.btn_read_mag)
        val controller = open(intent)
        val reader = controller.get()

        // In portrait each of mag-14's six pages is one pager item, and the reader opens at item
        // 0.
        assertEquals(6, reader.pager.adapter!!.count)
        assertEquals(0, reader.pager.currentItem)
        val issue = IssueRepository.getInstance(app).findIssue("mag-14")
        // Item 0 shows the file of the first page URL that IssueManager gives for the issue.
        assertEquals(File(IssueManager.getPageUrls(app, issue)[0]), reader.shown<PageMagFragment>().imageFile())
        val strip = reader.findViewById<RecyclerView>(ViewIds.recycler_mag)
        assertEquals(6, strip.adapter!!.itemCount)
        // The first thumbnail carries the table-of-contents label instead of a page number.
        assertEquals("Sommaire", strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.tv_page).text)
        // the reader's first tip
        assertEquals(reader.getString(R.string.tuto_text_swipe),
                reader.findViewById<TextView>(ViewIds.tv_tuto_landswipe).text.toString())

        swipeTo(reader, 1)
        assertEquals(File(IssueManager.getPageUrls(app, issue)[1]), reader.shown<PageMagFragment>().imageFile())
        // A swipe also moves the strip's selection to the same index.
        assertEquals(1, (strip.adapter as PageThumbnailAdapter).selectedPosition)
        // the repository writes in the background
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-14")!!.bookmark == "p-2" }

        controller.pause().stop().destroy()
        // Reopening with the same intent reads bookmark "p-2" back and starts at item 1.
        assertEquals(1, open(intent).get().pager.currentItem)
        // opened: the latest issue, offered by the "resume" shortcut
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-14")!!.lastOpened > 0 }
        // The resume shortcut is looked up by its id and must point at the issue just read.
        val resume = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id3" }
        assertEquals("kiosque://issue-reader/mag-14", resume.intent!!.data.toString())
    }

    @Test
    fun theTableOfContentsJumpsToAnEntrysPage() {
        downloadFreeIssue(app, "mag-14")
        // With every tutorial marked seen, no tip is expected over the reader, unlike in the first
        // test.
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val controller = open(launched { SlideshowLauncher.launch(it, "mag-14", 0) })
        val reader = controller.get()

        // clickMenuItem runs the activity's menu handling; idling lets the table-of-contents
        // dialog fragment attach.
        shadowOf(reader).clickMenuItem(ViewIds.action_toc)
        shadowOf(getMainLooper()).idle()
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<TocDialogFragment>().single()
        val entries = sheet.dialog!!.findViewById<RecyclerView>(ViewIds.recycler_toc)
        assertEquals(3, entries.adapter!!.itemCount)
        val dossier = entries.findViewHolderForAdapterPosition(1)!!.itemView
        // The second entry spans pages 3 to 4. Clicking it starts a reader intent, which is fed
        // back through newIntent, and the pager moves to item 2: page 3 as a 0-based index.
        assertEquals("Pages 3 à 4", dossier.findViewById<TextView>(ViewIds.tv_page).text)
        dossier.performClick()

        controller.newIntent(shadowOf(reader).nextStartedActivity)
        shadowOf(getMainLooper()).idle()
        assertEquals(2, reader.pager.currentItem)
        // Jumping to an entry also removes the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun articleModeShowsTheArticlesTextAndReopensAtTheLastArticleRead() {
        downloadFreeIssue(app, "mag-14")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        // This button opens the reader in article mode, one article per pager item.
        val intent = fromDetail(R.id.btn_read)
        val controller = open(intent)
        val reader = controller.get()

        assertTrue(reader.pager.adapter is ArticlePagerAdapter)
        assertTrue(reader.shown<PageDetailFragment>().html().contains("Le mot de la rédaction du numéro 14."))
        swipeTo(reader, 1)
        assertTrue(reader.shown<PageDetailFragment>().html().contains("Notre grand dossier"))
        // Article bookmarks are "a-" plus the article id, so the second article, at item 1, is
        // stored as "a-mag-14-a2".
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-14")!!.bookmark == "a-mag-14-a2" }

        controller.pause().stop().destroy()
        val again = open(intent).get()
        // Reopening in article mode resumes at the bookmarked article's index.
        assertEquals(1, again.pager.currentItem)
    }

    @Test
    fun aPagesLiveLinkAndArticleOpenFromIt() {
        downloadFreeIssue(app, "mag-14")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val reader = open(launched { SlideshowLauncher.launch(it, "mag-14", 0) }).get()
        // The issue's live links load in the background into IssueManager.lives; the link list
        // stays empty until they arrive.
        waitUntil { IssueManager.lives["mag-14"] != null }

        // a browser is installed
        val browser = ComponentName("org.browser", "org.browser.Main")
        // A browser activity with an http VIEW filter gives the link's intent an activity to
        // resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })

        // Item 2 is page 3, the page that carries the live link.
        swipeTo(reader, 2)
        val links = reader.findViewById<ViewGroup>(ViewIds.sheet_live_container)
        assertEquals("Lien page 3", (links.getChildAt(0) as TextView).text)
        links.getChildAt(0).performClick()
        val opened = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith("/promo/mag-14-3"))

        // The floating button opens the sheet of articles on the current page.
        reader.findViewById<View>(ViewIds.fab).performClick()
        shadowOf(getMainLooper()).idle()
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<FullSlideshowActivity.ArticleSheetFragment>().single()
        val article = sheet.dialog!!.findViewById<RecyclerView>(ViewIds.recycler_toc).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dossier Mensuel", article.findViewById<TextView>(ViewIds.tv_title).text)
        // Picking the article switches the reader to article mode at that article, which is item
        // 1, the same index the article test reaches by swiping.
        article.performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(reader.isArticleMode)
        assertEquals(1, reader.pager.currentItem)
        assertTrue(reader.shown<PageDetailFragment>().html().contains("Notre grand dossier"))
    }

    @Test
    fun aTapOnThePageHidesTheControlsAndAnotherShowsThem() {
        downloadFreeIssue(app, "mag-14")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val reader = open(launched { SlideshowLauncher.launch(it, "mag-14", 0) }).get()
        val image = reader.shown<PageMagFragment>().view!!.findViewById<BigImageView>(ViewIds.iv_page).ssiv
        val strip = reader.findViewById<View>(ViewIds.recycler_mag)
        fun tap() {
            // A DOWN and an UP at the same point 50 ms apart make a tap. The 700 ms of looper time
            // lets the work the tap posts run before the checks.
            image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700))
        }

        tap()
        assertFalse(reader.supportActionBar!!.isShowing)
        assertEquals(View.GONE, strip.visibility)
        // Masking keeps only the immersive-sticky bit, so other system UI flags set on the pager
        // don't affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, reader.pager.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        tap()
        assertTrue(reader.supportActionBar!!.isShowing)
        assertEquals(View.VISIBLE, strip.visibility)
    }

    @Test
    fun anIssueUploadedAfterItsDownloadOffersTheUpdateWhichDownloadsItAgain() {
        // An upload date far in the future is later than any download time stamp, so opening the
        // issue must offer the update.
        TestServer.server.catalog.issue("mag-3").lastUpload = "2099-01-01"
        downloadFreeIssue(app, "mag-3")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        // The time stamp kept from the first download, compared with the one written by the
        // download again.
        val stamped = IssueRepository.getInstance(app).findIssue("mag-3")!!.lastModified
        open(launched { SlideshowLauncher.launch(it, "mag-3", 0) })

        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Une mise à jour du magazine est disponible, souhaitez-vous la télécharger ?",
                prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Accepting drops the ready state at once, so the issue is downloaded again; the wait
        // below allows up to 30 s for it.
        assertFalse(IssueManager.isIssueReady(app, "mag-3"))
        waitUntil(30_000) { issueReady(app, "mag-3") }
        assertTrue(IssueRepository.getInstance(app).findIssue("mag-3")!!.lastModified > stamped)
    }

    @Test
    fun anIssueWithoutAnUploadDateOpensWithoutTheUpdatePrompt() {
        TestServer.server.catalog.issue("mag-3").lastUpload = null
        downloadFreeIssue(app, "mag-3")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        // the download's time stamp, written in the background
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-3")!!.lastModified > 0 }
        val reader = open(launched { SlideshowLauncher.launch(it, "mag-3", 0) }).get()

        assertEquals(6, reader.pager.adapter!!.count)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inLandscapeTwoPagesShowSideBySide() {
        // a spread asked for before the issue is stored is put together all the same once it is
        IssueCache.assembleSpread(app, IssuePage("", "mag-14", 2, false))
        downloadFreeIssue(app, "mag-14")
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val reader = open(launched { SlideshowLauncher.launch(it, "mag-14", 0) }).get()

        // page 1 alone, the spreads 2-3 and 4-5, page 6 alone
        assertEquals(4, reader.pager.adapter!!.count)
        val strip = reader.findViewById<RecyclerView>(ViewIds.recycler_mag)
        // In landscape, strip item 1 is the spread of pages 2 and 3.
        assertEquals("Page 2-3", strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(ViewIds.tv_page).text)
        swipeTo(reader, 1)
        // the spread is put together from its two pages, then shown
        waitUntil { reader.shown<PageMagFragment>().imageFile()?.path?.endsWith("combined/2.jpg") == true }
        // The spread at item 1 is bookmarked by its first page, "p-2".
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-14")!!.bookmark == "p-2" }
    }
}
