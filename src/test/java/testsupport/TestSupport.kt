package testsupport

import android.os.Looper
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.elisa.service.PurchaseService
import kiosque.stub.ApiStubServer
import org.robolectric.Shadows.shadowOf

/** One stub API server per test JVM (each test class runs in its own JVM); starting it points the app at it. */
object TestServer {
    val server: ApiStubServer by lazy { ApiStubServer.startForApp() }
}

/** Runs the main looper and lets background threads work until [condition] holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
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
}
