package testsupport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v4.content.LocalBroadcastManager
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.download.IssueCache
import app.download.IssueLoader
import app.elisa.service.PurchaseService
import kiosque.stub.ApiStubServer
import org.robolectric.Shadows.shadowOf
import unnamed.ReceiptsRunnable

/** One stub API server per test JVM (each test class runs in its own JVM); starting it points the app at it. */
object TestServer {
    val server: ApiStubServer by lazy { ApiStubServer.startForApp() }
}

/** Runs the main looper and lets background threads work until [condition] holds. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Runs the main looper and lets background threads work for [ms] milliseconds. */
fun keepRunning(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Drops the singletons that hold the previous test's application (its database and API client), so
 * each test method of a class starts from its own application's files.
 */
fun resetAppState() {
    for (owner in listOf(IssueRepository::class.java, PurchaseService::class.java)) {
        owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
    IssueManager.clearAllCaches()
    // the download state kept per issue id (request and load keys, counted pages, files seen)
    IssueManager.requestedIds.clear()
    IssueLoader.loadingKeys.clear()
    IssueLoader.requestedCoverUrls.clear()
    (IssueLoader::class.java.getDeclaredField("pageCounts").apply { isAccessible = true }.get(IssueLoader) as MutableMap<*, *>).clear()
    IssueCache.existingFiles.clear()
}

/** Records the app-local broadcasts of these actions (delivered on the main looper) from now on. */
fun recordBroadcasts(context: Context, vararg actions: String): List<Intent> {
    val received = java.util.Collections.synchronizedList(ArrayList<Intent>())
    val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
    LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received.add(intent)
        }
    }, filter)
    return received
}

/**
 * Gets a free issue of the stub catalog on disk the app's way: taken as free (as the detail
 * screen's free button records it), the start-up refresh stores it as purchased, then it is
 * queued for download until it is ready to read.
 */
fun downloadFreeIssue(context: Context, issueId: String) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("key_free_parutions", setOf(issueId)).apply()
    ReceiptsRunnable(1, context).run()
    waitUntil { IssueRepository.getInstance(context).findIssue(issueId)?.isPurchased == true }
    IssueManager.queueIssue(context, issueId)
    waitUntil(30_000) { issueReady(context, issueId) }
}

/**
 * isIssueReady on a fresh page count: one cached here while a page was being written would stay
 * short. The pages are counted first and the pack looked at only once they are all there: read
 * while the parution's assets were being stored, it would keep an empty page list for the issue.
 */
fun issueReady(context: Context, issueId: String): Boolean {
    IssueLoader.evictPageCount(issueId)
    return IssueLoader.isFullyLoaded(context, issueId) && IssueManager.isIssueReady(context, issueId)
}

/**
 * Waits for the price the billing refresh gives a paid issue. The catalog's OK broadcast starts that
 * refresh, which reads the repository's issue map, filled once; the store writes new issues on its
 * own thread, so the first broadcast may fill the map before this issue is stored, and then only
 * a new start, its map empty, prices it. So once the issue is stored the map is emptied, as a start
 * has it, the catalog is asked again, and the price is awaited from that broadcast.
 */
fun waitForPrice(context: Context, issueId: String): String {
    val repository = IssueRepository.getInstance(context)
    val service = PurchaseService.getInstance(context)
    waitUntil { repository.findIssue(issueId) != null && !service.inProgress }
    (IssueRepository::class.java.getDeclaredField("issueCache").apply { isAccessible = true }.get(repository) as MutableMap<*, *>).clear()
    val catalogs = recordBroadcasts(context, "BROADCAST_REST_CATALOG_OK")
    service.requestCatalogTitles()
    waitUntil { catalogs.isNotEmpty() && repository.findIssue(issueId)?.proxy?.get(Issue.PRICE) != null }
    return repository.findIssue(issueId)!!.proxy.get(Issue.PRICE)
}
