/*
 * Calls PurchaseService against the stub API server and checks what each call hands its callback
 * and what it leaves in IssueRepository. Recorder captures a callback's outcome in volatile
 * fields, so the test thread's waitUntil polling sees what the Rx threads wrote. Before each test
 * the app state is reset and the catalog loaded until 19 issues are stored. The tests then load a
 * tag's next page, open free and paid parutions by ticket, preview a paid issue, fetch rights, and
 * watch the status broadcast. Purchases, accounts and status are set on the shared server by each
 * test itself.
 */
package app.elisa.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import android.support.v4.content.LocalBroadcastManager
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import com.telsanex.elisa.data.network.model.Assets
import com.telsanex.elisa.data.network.model.PrismashopData
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.model.Receipts
import kiosque.stub.ApiStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil

/** Records what a PurchaseService callback is told. */
class Recorder<T> : PurchaseService.Callback<T> {
    /**
     * Set after result or error in both callbacks, so a waiter that sees done also sees the value
     * stored with it.
     */
    @Volatile var done = false
    @Volatile var result: T? = null
    @Volatile var error: String? = null
    override fun onSuccess(model: T?) { result = model; done = true }
    /**
     * A null message becomes "error", so error is non-null whenever onError ran and tests can use
     * error!!.
     */
    override fun onError(message: String?) { error = message ?: "error"; done = true }
}

/** The API client against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server
    /**
     * Assigned in catalog() before every test.
     */
    private lateinit var service: PurchaseService
    private lateinit var repo: IssueRepository

    @Before
    fun catalog() {
        resetAppState()
        service = PurchaseService.getInstance(app)
        repo = IssueRepository.getInstance(app)
        service.requestCatalog()
        // 19 is the number of issues the first catalog answer stores; tests that count issues
        // build on it.
        waitUntil { repo.allIssues.size == 19 }
    }

    /**
     * Parses the JSON stored under Issue.ASSETS into Assets; the !! calls fail if the issue or its
     * assets are not stored.
     */
    private fun assetsOf(id: String) = PurchaseService.fromJson(repo.findIssue(id)!!.proxy[Issue.ASSETS]!!, Assets::class.java) as Assets

    @Test
    fun nextPageOfATagIsStoredInItsSection() {
        val more = Recorder<Boolean>()
        // Calls the API directly with stage, section "titre-senior", tag "11" and "mag-5", and
        // hands the answer to the same paging handlers the app uses.
        service.api.getParutions(PurchaseService.apiProvider.value.stage, "titre-senior", "11", "mag-5")
                .subscribe(PaginatedParutionsHandler(service, "titre-senior", "11", more), PaginatedErrorHandler(service, more))
        waitUntil { more.done }
        // the four issues after the catalog's first ten, a partial page: nothing more to load
        assertEquals(false, more.result)
        // 19 catalog issues plus the four of the next page make 23; the section id and the tag are
        // stored joined by ";".
        waitUntil { repo.allIssues.size == 23 }
        assertEquals("titre-senior;11", repo.findIssue("mag-1")!!.sectionTagId)
    }

    @Test
    fun freeIssueTicketOpensItsParutionAndRefusalsReachTheErrorCallback() {
        val free = Recorder<List<*>>()
        service.fetchParution("mag-14", free)
        // Waits for both the callback and the stored assets listing six page images, without
        // taking one as proof of the other.
        waitUntil { free.done && assetsOf("mag-14").urlImages?.size == 6 }
        assertEquals(listOf(server.assetPackUrl("mag-14")), free.result)
        val stored = repo.findIssue("mag-14")!!
        // The stub's ticket is matched by a hash equal to the issue id.
        val ticket = server.tickets().single { it.hash == "mag-14" }
        assertEquals(ticket.token, stored.proxy[Issue.TOKEN])
        // the expiry the server sent is stored as a time still to come, so fetchIssue reuses the pages
        assertTrue(stored.proxy[Issue.TOKEN_EXPIRY]!! > System.currentTimeMillis())

        val paid = Recorder<List<*>>()
        service.fetchParution("mag-5", paid)
        waitUntil { paid.done }
        // A paid issue without rights is refused with 403; the refusal reaches onError and stores
        // no token.
        assertTrue(paid.error!!.contains("403"))
        assertNull(repo.findIssue("mag-5")!!.proxy[Issue.TOKEN])

        val unknown = Recorder<List<*>>()
        service.requestParutionByToken("no-such-token", unknown, null)
        waitUntil { unknown.done }
        // An unknown token is refused with 404, passed on in the error text.
        assertTrue(unknown.error!!.contains("404"))
    }

    @Test
    fun previewOfAPaidIssueOpensItsFirstPagesOnly() {
        // the detail screen's preview button
        IssueManager.startIssueDownload(app, "mag-5")
        // For a paid issue the download only gets a preview: exactly PREVIEW_PAGES image urls, no
        // eddZip, and the issue stays unpurchased.
        waitUntil { assetsOf("mag-5").urlImages?.size == ApiStubServer.PREVIEW_PAGES }
        assertNull(assetsOf("mag-5").eddZip)
        assertEquals(false, repo.findIssue("mag-5")!!.purchased)
    }

    @Test
    fun rightsComeOnlyForRegisteredPurchasesAccountsAndFreeIssues() {
        server.registerPurchase("issue_mag-5", "token-5")
        server.registerAccount("ann@example.com", "secret", "hs-2")
        val rights = Recorder<List<Issue>>()
        service.fetchRights(Receipts(
                listOf(Receipt("issue_mag-5", "token-5", "o5", app.packageName), Receipt("issue_mag-6", "forged", "o6", app.packageName)),
                PrismashopData("ann@example.com", "secret"), listOf("mag-3", "mag-7")), rights)
        waitUntil { rights.done }
        // mag-5 comes from its registered receipt, hs-2 from the account; the mag-6 receipt
        // carries a token never registered and gives nothing, and of the two free ids only mag-3
        // comes back.
        assertEquals(setOf("mag-5", "hs-2", "mag-3"), rights.result!!.map { it.id }.toSet())

        val wrong = Recorder<List<Issue>>()
        service.fetchRights(Receipts(emptyList(), PrismashopData("ann@example.com", "guess"), emptyList()), wrong)
        waitUntil { wrong.done }
        // A wrong password reaches onError with the server's message as it was sent.
        assertEquals("Identifiant ou mot de passe incorrect", wrong.error)
        // the error code the server sent is kept for the debug dump
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("key_elisa_last_errors", "")!!.contains("PRISMASHOP_AUTH_FAILED"))
    }

    @Test
    fun statusOfTheApiIsBroadcast() {
        val received = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent.action!!) }
        }, IntentFilter("BROADCAST_REST_API_MAINTAIN"))
        server.setStatus("maintenance")
        try {
            service.fetchStatus()
            waitUntil { received.isNotEmpty() }
        } finally {
            // Restored in finally because the server is shared with the other tests.
            server.setStatus("current")
        }
    }
}
