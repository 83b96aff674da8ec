package app.data.cache.sync

import android.preference.PreferenceManager
import app.data.cache.model.Offer
import app.data.cache.model.SectionTag
import app.data.manager.IssueManager
import app.elisa.service.PurchaseService
import app.elisa.service.Recorder
import com.telsanex.elisa.data.network.model.PrismashopData
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.model.Receipts
import com.telsanex.kiosque.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil

/** Catalog, rights and offers synced from the stub server into the real SQLite store, read back by the screens' queries. */
@RunWith(RobolectricTestRunner::class)
class IssueRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server

    @Before
    fun reset() {
        resetAppState()
        IssueRepository.getInstance(app)
    }

    @After
    fun ioBack() = RxJavaPlugins.setIoSchedulerHandler(null)

    /** The app's start, with an earlier free issue in its preferences; waits for the catalog. */
    private fun start(vararg freeIds: String): IssueRepository {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("key_free_parutions", freeIds.toSet()).apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return IssueRepository.getInstance(app).also { repo ->
            waitUntil { repo.allIssues.size == 19 && repo.flaggedItems.size == 3 && repo.carouselItems.size == 3 && freeIds.all { id -> repo.purchasedIssues.any { it.id == id } } }
        }
    }

    @Test
    fun startStoresCatalogRightsAndOffersForTheScreens() {
        val repo = start("rec-2")
        // home: one row per section in position order; library: each section once
        assertEquals(listOf("titre-senior", "titre-cuisine"), repo.sections.map { (it as SectionTag).sectionIdValue })
        assertEquals(listOf("Le Magazine", "Cuisine"), repo.uniqueSections.map { it.sectionTitleValue })
        assertEquals("Hors-série", (repo.findSectionByIds("titre-senior", "12") as SectionTag).proxy[SectionTag.TAG_TITLE])
        // subscriptions: the offers for sale
        assertEquals(listOf("sub_12m", "sub_1m", "sub_6m"), repo.flaggedItems.map { (it as Offer).id }.sorted())
        val mag = repo.findIssue("mag-5")!!
        assertEquals("titre-senior;11", mag.sectionTagId)
        assertEquals(6, mag.pages)
        assertFalse(mag.purchased)
        // library: the free issue named in the start's rights request, and it alone
        val owned = repo.purchasedIssues.single()
        assertEquals("rec-2", owned.id)
        assertEquals(1, owned.purchaseType)
    }

    @Test
    fun rightsStoreAPlayReceiptKeepItAndRewriteNoIssueNeedlessly() {
        server.registerPurchase("issue_mag-5", "token-5")
        server.registerAccount("ann@example.com", "secret", "mag-5")
        val repo = start("rec-2")
        // writes run on the calling thread, so each callback comes after its writes
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val service = PurchaseService.getInstance(app)
        val toc = IssueManager.getToc(repo.findIssue("rec-2"))

        val play = Recorder<Any>()
        service.fetchRights(Receipts(listOf(Receipt("issue_mag-5", "token-5", "order-5", app.packageName)), null, listOf("rec-2")), play)
        waitUntil { play.done }
        val bought = repo.findIssue("mag-5")!!
        assertTrue(bought.purchased)
        assertEquals(2, bought.purchaseType)
        assertTrue(bought.receipt!!.contains("token-5"))
        // rec-2 came without a Play receipt and nothing of it changed: not rewritten, its cache kept
        assertSame(toc, IssueManager.getToc(repo.findIssue("rec-2")))

        // the same issue through the shop account: its type changes, its Play receipt stays
        val shop = Recorder<Any>()
        service.fetchRights(Receipts(emptyList(), PrismashopData("ann@example.com", "secret"), emptyList()), shop)
        waitUntil { shop.done }
        assertEquals(3, repo.findIssue("mag-5")!!.purchaseType)
        assertEquals(bought.receipt, repo.findIssue("mag-5")!!.receipt)
    }

    @Test
    fun laterCatalogOffersAndBannersReplaceTheStoredOnes() {
        val repo = start()
        val renamed = server.catalog.issue("mag-6")
        val offer = server.catalog.offers.removeAt(0)
        val banner = server.catalog.banners.removeAt(0)
        renamed.productId = "issue_mag-6-new"
        try {
            PurchaseService.getInstance(app).apply { requestCatalog(); fetchCarousel() }
            // a changed issue is rewritten from the issue the server sent
            waitUntil { repo.findIssue("mag-6")!!.productId == "issue_mag-6-new" }
            waitUntil { repo.flaggedItems.size == 2 && repo.carouselItems.size == 2 }
            // the delete and the upsert run in order inside one transaction: the new rows stay
            Thread.sleep(1000)
            assertEquals(listOf("sub_12m", "sub_6m"), repo.flaggedItems.map { (it as Offer).id }.sorted())
            assertEquals(2, repo.carouselItems.size)
        } finally {
            renamed.productId = "issue_mag-6"
            server.catalog.offers.add(0, offer)
            server.catalog.banners.add(0, banner)
        }
    }
}
