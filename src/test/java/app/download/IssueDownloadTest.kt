package app.download

import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import app.data.cache.model.Issue
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.elisa.service.PurchaseService
import com.telsanex.elisa.data.network.service.RequestTaskService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.issueReady
import testsupport.keepRunning
import testsupport.TestServer
import testsupport.recordBroadcasts
import testsupport.resetAppState
import testsupport.waitUntil
import unnamed.ReceiptsRunnable
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IssueDownloadTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            TestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After fun reset() {
        TestServer.server.setFileDelay(0)
        resetAppState()
    }

    /**
     * A free issue taken earlier: the start-up refresh (rights, catalog) stores it as purchased. The
     * catalog is awaited too: handled later, it checks the incomplete issues and would load the pack
     * of one whose pages just came in, beside the download the test starts.
     */
    private fun takeFreeIssue(issueId: String) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("key_free_parutions", setOf(issueId)).apply()
        ReceiptsRunnable(1, app).run()
        waitUntil { IssueRepository.getInstance(app).findIssue(issueId)?.isPurchased == true && !PurchaseService.getInstance(app).inProgress }
    }

    @Test
    fun queuedFreeIssueIsDownloadedIntoItsFolderWithProgressAndDone() {
        takeFreeIssue("mag-14")
        val broadcasts = recordBroadcasts(app, "BROADCAST_LOADING", "BROADCAST_PAGES_DONE", "BROADCAST_UNZIP", "BROADCAST_DONE", "BROADCAST_ASSEMBLE")

        IssueManager.queueIssue(app, "mag-14")
        waitUntil(20_000) { broadcasts.any { it.action == "BROADCAST_DONE" } }

        assertEquals(listOf("BROADCAST_LOADING", "BROADCAST_PAGES_DONE", "BROADCAST_UNZIP", "BROADCAST_DONE"), broadcasts.map { it.action }.distinct())
        assertEquals("5", broadcasts[0].getStringExtra("pageNumber"))
        assertTrue(IssueManager.isIssueReady(app, "mag-14") && IssueManager.isIssueAvailable(app, "mag-14"))
        val dir = File(IssueCache.getIssueDir("mag-14"))
        val files = dir.walk().filter { it.isFile }.map { it.relativeTo(dir).path }.toSet()
        assertTrue(files.containsAll(listOf("cover_small.jpg", "hd/toc.json", "hd/article/mag-14-a1.html", "hd/asset/mag-14-a1.png")))
        assertTrue(files.containsAll((1..6).map { "thumbs/$it.jpg" } + (2..6).map { "hd/$it.jpg" }))
        assertFalse("hd/assets_zip.zip" in files)

        // landscape: the reader asks for the spread of page 3, made of pages 2 and 3
        RequestTaskService.requestPage(app, IssuePage(IssueCache.getHdPagePath("mag-14", 3), "mag-14", 3, false))
        waitUntil { broadcasts.any { it.action == "BROADCAST_ASSEMBLE" } }
        assertTrue(File(dir, "combined/2.jpg").length() > 0)
    }

    @Test
    fun aStoppedDownloadIsNotQueuedAgainByARightsAnswerOrTheCheckOfIncompleteIssues() {
        takeFreeIssue("mag-3")
        // stopped once the first pages are stored, long before the last one and the pack
        TestServer.server.setFileDelay(1_000)
        IssueManager.queueIssue(app, "mag-3")
        waitUntil { IssueLoader.evictPageCount("mag-3"); IssueLoader.countPages(app, "mag-3") > 1 }
        IssueManager.stopIssueDownload(app, "mag-3")
        val files = { TestServer.server.requests().count { it.path.contains("/mag-3/") } }
        val rights = { TestServer.server.requests().count { it.path.endsWith("/rights/getAllRights") } }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        val fetched = files()
        val asked = rights()

        // a purchase's rights answer, and the start-up check that re-queues the issues left incomplete
        RequestTaskService.requestIssue(app, "mag-3")
        RequestTaskService.start(app)
        waitUntil { rights() > asked }
        keepRunning(2_000)
        assertEquals(fetched, files())
        assertFalse(IssueManager.isIssueQueued(app, "mag-3") || issueReady(app, "mag-3"))
    }

    @Test
    fun serverErrorFreesTheKeysAndTheRetryCompletes() {
        takeFreeIssue("mag-3")
        TestServer.server.setFailing("mag-3/pages/4")

        IssueManager.queueIssue(app, "mag-3")
        // the key is freed and the stale ticket dropped
        waitUntil(20_000) {
            TestServer.server.requests().any { it.path.endsWith("mag-3/pages/4") } && !IssueLoader.isLoadingPages("mag-3") &&
                    IssueRepository.getInstance(app).findIssue("mag-3")?.proxy?.get(Issue.TOKEN) == null
        }
        assertFalse(IssueManager.isIssueReady(app, "mag-3"))

        // the retry comes 30 s later and finds the server well again
        TestServer.server.setFailing()
        waitUntil(30_000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(RequestTaskService.RETRY_DELAY_MS))
            issueReady(app, "mag-3")
        }
    }
}
