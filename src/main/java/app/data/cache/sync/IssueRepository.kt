/*
 * Keeps a local requery SQLite store of issues, section tags, carousel items and products, and
 * brings it in line with lists that come from the network. The sync methods match incoming issues
 * to stored ones by id. They insert issues that are new, and for known ones they pass only the
 * changed attributes to runRequest, which runs the update on the io scheduler and hands the result
 * to a consumer. Reads are queries turned into lists, except observeIssue, which emits query
 * results. The context is held weakly, so reads that need it return empty once it is gone.
 */
package app.data.cache.sync

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

import app.elisa.service.PurchaseService
import app.data.cache.model.CarouselItem
import app.data.cache.model.Issue
import app.data.cache.model.ModelRegistry
import app.data.cache.model.Offer
import app.data.cache.model.ParutionMapper
import app.data.cache.model.ProductMapper
import app.data.cache.model.SectionTag
import app.data.cache.model.TitreMapper
import app.cache.uri.ElisaCore
import app.data.manager.IssueManager

import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.service.RequestTaskService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.requery.Persistable
import io.requery.android.sqlite.DatabaseSource
import io.requery.meta.Attribute
import io.requery.reactivex.ReactiveEntityStore
import io.requery.reactivex.ReactiveResult
import io.requery.reactivex.ReactiveSupport
import io.requery.sql.EntityDataStore
import io.requery.sql.SchemaModifier
import io.requery.sql.TableCreationMode

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class IssueRepository(context: Context) {

    val tag: String = "TAG-" + IssueRepository::class.java.simpleName
    /**
     * Weak reference to the application context. freeParutionIds, downloadedIssues and the
     * RequestTaskService start in syncIssues check it for null and skip their work when it has
     * been cleared.
     */
    @JvmField var contextRef: WeakReference<Context>? = WeakReference(context.applicationContext)
    val dataStore: ReactiveEntityStore<Persistable>

    init {
        // Opens "elisa.db" at schema version 14 with the default model registry, and passes this
        // repository to the source as well.
        val source: DatabaseSource = IssueDatabaseSource(this, context, context.applicationContext, ModelRegistry.DEFAULT, "elisa.db", 14)
        if (ElisaCore.isBugReportEnabled()) {
            source.setLoggingEnabled(true)
        }

        // When this is enabled, every construction drops and recreates all tables, so any data
        // stored before startup is lost.
        if (ElisaCore.isCacheEnabled()) {
            source.setTableCreationMode(TableCreationMode.DROP_CREATE)
            SchemaModifier(source.configuration).createTables(TableCreationMode.DROP_CREATE)
        }

        // Wraps a blocking entity store in a reactive one; every query and write below goes
        // through this store.
        dataStore = ReactiveSupport.toReactiveStore(EntityDataStore<Persistable>(source.configuration))
    }

    val freeParutionIds: Set<String>
        get() {
            val contextWeakRef: Context = contextRef?.get() ?: return emptySet()
            val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(contextWeakRef)
            // Returns a copy, so callers never modify the set held by the preferences; when the
            // key is missing, the result is an empty set.
            val freeParutions: Set<String> = preferences.getStringSet("key_free_parutions", emptySet())
            return HashSet(freeParutions)
        }

    /**
     * Keeps only sections with HIDDEN_ON_HOME false, one row per SECTION_ID, ordered by position;
     * hideSections sets the flag that removes sections from this list.
     */
    val sections: List<TitreMapper>
        get() = dataStore.select(SectionTag::class.java).where(SectionTag.HIDDEN_ON_HOME.eq(false)).groupBy(SectionTag.SECTION_ID).orderBy(SectionTag.POSITION.asc()).get().toList()

    companion object {

        // Holds the repository built on the first getInstance call.
        private var instance: IssueRepository? = null

        // Parser created on first use by TokenExpiryFormatFactory and then shared by every
        // setIssueToken call.
        private val formatterIn: Lazy<SimpleDateFormat> = lazy(TokenExpiryFormatFactory)
        /** The token-expiry date format. */
        val dateFormat get() = formatterIn
        @JvmStatic
        fun getInstance(context: Context): IssueRepository {
            // Only the first call builds the repository; later calls return it and ignore their
            // context argument.
            if (instance == null) {
                val contextWeakRef: Context = context.applicationContext
                instance = IssueRepository(contextWeakRef)
            }
            return instance!!
        }

        /** Same as getInstance. */
        fun instance(context: Context) = getInstance(context)
    }

    /**
     * An unknown issue id does nothing; otherwise the bookmark is set on the entity and saved
     * asynchronously.
     */
    fun setBookmark(issueId: String, bookmark: String) {
        findIssue(issueId)?.let {
            it.proxy.set(Issue.BOOKMARKED_PAGE, bookmark)
            runRequest(it, Issue.BOOKMARKED_PAGE)
        }
    }

    fun syncIssues(issues: List<ParutionMapper>) {
        val existingIssues: List<Issue> = allIssues
        val existingIssueIds: List<String> = existingIssues.map { issue: Issue ->
            issue.id
        }

        // Duplicate ids in the input are reduced to their first occurrence. Every item is cast to
        // Issue, so any other ParutionMapper type throws.
        issues.distinctBy { (it as Issue).id }.forEach { item ->
            val remoteIssue = item as Issue
            if (remoteIssue.id in existingIssueIds) {
                val existingIssue: Issue? = existingIssues.firstOrNull { parutionMapper: Issue ->
                    parutionMapper.id == remoteIssue.id
                }
                if (existingIssue != null) {
                    // The update runs only if one of these eight fields differs. For example, if
                    // only pages changed from 20 to 24, all eight listed attributes are still
                    // written from the remote issue.
                    if (existingIssue.productId != remoteIssue.productId || existingIssue.sectionTagId != remoteIssue.sectionTagId || existingIssue.title != remoteIssue.title || existingIssue.free != remoteIssue.free || existingIssue.pages != remoteIssue.pages || existingIssue.hasToc != remoteIssue.hasToc || existingIssue.ratio != remoteIssue.ratio || existingIssue.date != remoteIssue.date) {
                        runRequest(remoteIssue, Issue.PRODUCT_ID, Issue.DATE, Issue.SECTION_TAG_ID, Issue.TITLE, Issue.PAGES, Issue.HAS_TOC, Issue.RATIO, Issue.FREE)
                    }
                }
            } else {
                // New issues are inserted on the io scheduler, and the two consumers receive the
                // success or the error.
                dataStore.insert(remoteIssue).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(InsertedItemConsumer(this, remoteIssue), InsertErrorConsumer(this, remoteIssue))
            }
        }

        // Starts the service after the loop has only subscribed. The inserts and updates it
        // scheduled may still be running.
        contextRef?.get()?.let {
            RequestTaskService.start(it)
        }
    }

    /** getUniqueSections as a property. */
    val uniqueSections: List<TitreMapper> @JvmName("uniqueSectionList") get() = getUniqueSections()

    fun getUniqueSections(): List<TitreMapper> {
        // Hidden sections are included. The distinct step runs in memory after the position
        // ordering, so the lowest-position row is kept for each section id.
        return dataStore.select(SectionTag::class.java).orderBy(SectionTag.POSITION.asc()).get().toList().distinctBy { it.sectionIdValue }
    }

    fun observeIssue(issueId: String): Observable<ReactiveResult<Issue>> {
        // The observable emits query results for this id instead of a single loaded entity.
        return dataStore.select(Issue::class.java).where(Issue.ID.eq(issueId)).get().observableResult()
    }

    fun findIssue(id: String): Issue? {
        return dataStore.select(Issue::class.java).where(Issue.ID.eq(id)).get().firstOrNull()
    }

    fun findSectionByTag(sectionTagId: String): TitreMapper? {
        return dataStore.select(SectionTag::class.java).where(SectionTag.ID.eq(sectionTagId)).get().firstOrNull()
    }

    /**
     * A null tokenExpiry leaves the stored expiry as it is. Otherwise the string is parsed to
     * epoch milliseconds, and a string that does not match the format makes parse throw a
     * ParseException.
     */
    fun setIssueToken(issueId: String, tokenExpiry: String?, token: String, vendor: Int) {
        findIssue(issueId)?.let {
            tokenExpiry?.let { dbDate: String ->
                it.proxy.set(Issue.TOKEN_EXPIRY, formatterIn.value.parse(dbDate).time)
            }
            it.proxy.set(Issue.TOKEN, token)
            it.proxy.set(Issue.TOKEN_TYPE, vendor)
            runRequest(it, Issue.TOKEN_EXPIRY, Issue.TOKEN, Issue.TOKEN_TYPE)
        }
    }

    @SuppressLint("CheckResult")
    fun hideSections(sections: List<TitreMapper>) {
        sections.forEach {
            val section = it as SectionTag
            section.proxy.set(SectionTag.HIDDEN_ON_HOME, true)
            // Each section gets its own asynchronous update. The result is handled by
            // SectionHideConsumer and not returned to the caller.
            dataStore.update(section, SectionTag.HIDDEN_ON_HOME).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(SectionHideConsumer(this))
        }
    }

    fun refreshIssueContent(issue: ParutionMapper) {
        // Written before returning: the parution's callbacks then load its pages from these assets.
        dataStore.toBlocking().update(issue, Issue.TOC, Issue.ASSETS)
        // Runs after the blocking update, so the cleared cache can only be rebuilt from the new
        // TOC and assets.
        IssueManager.clearCache((issue as Issue).id)
    }

    fun findSectionByIds(sectionId: String, tagId: String): TitreMapper? {
        return findSectionByTag(TitreMapper.buildId(sectionId, tagId))
    }

    /**
     * FREE is written with whatever value the entity already holds; only the other three
     * attributes are set here.
     */
    fun applyReceipt(issue: Issue, receipt: Receipt) {
        val changes = arrayOf(Issue.PURCHASED, Issue.RECEIPT, Issue.PURCHASE_TYPE, Issue.FREE)
        issue.purchaseType = 2
        issue.purchased = true
        val encodedReceipt: String = PurchaseService.encodeReceipt(receipt)
        issue.proxy.set(Issue.RECEIPT, encodedReceipt)
        runRequest(issue, *changes)
    }

    fun syncReceipts(issues: List<ParutionMapper>, androidReceipts: List<Receipt>) {
        // An empty list returns early without reading the store.
        if (issues.isEmpty()) return
        val existingIssues: List<Issue> = allIssues
        val existingIssueIds: List<String> = existingIssues.map { issue: Issue ->
            issue.id
        }
        for (item in issues.distinctBy { (it as Issue).id }) {
            // Built fresh for each issue; the insert fallback below also receives it.
            val changes = arrayOf(Issue.PURCHASED, Issue.RECEIPT, Issue.PURCHASE_TYPE, Issue.DATE, Issue.FREE)
            val remoteIssue = item as Issue
            if (remoteIssue.id in existingIssueIds) {
                val existingIssue: Issue? = existingIssues.firstOrNull { parution: Issue ->
                    parution.id == remoteIssue.id
                }
                if (existingIssue != null) {
                    // The first receipt whose product id matches is used; further matches are
                    // ignored.
                    val receipt: Receipt? = androidReceipts.firstOrNull { receipt: Receipt ->
                        receipt.productId == remoteIssue.productId
                    }
                    // With no receipt for this product, the encoded receipt is empty: it is not
                    // compared below, and the stored RECEIPT is written back unchanged.
                    val encodedReceipt = if (receipt == null) "" else PurchaseService.encodeReceipt(receipt)
                    // An update happens if the stored issue is not purchased, has a different
                    // non-empty receipt, or has a different purchase type or date. For example, a
                    // purchased issue with the same receipt, type and date is skipped.
                    if (!existingIssue.proxy.get(Issue.PURCHASED) || (!TextUtils.isEmpty(encodedReceipt) && existingIssue.receipt != encodedReceipt) || existingIssue.purchaseType != remoteIssue.purchaseType || existingIssue.date != remoteIssue.date) {
                        if (!TextUtils.isEmpty(encodedReceipt)) {
                            remoteIssue.proxy.set(Issue.RECEIPT, encodedReceipt)
                        } else {
                            remoteIssue.proxy.set(Issue.RECEIPT, existingIssue.receipt)
                        }
                        runRequest(remoteIssue, *changes)
                    }
                }
            } else {
                // If the insert fails, InsertFallbackConsumer is given the same change list.
                dataStore.insert(remoteIssue).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(InsertSuccessConsumer(this, remoteIssue), InsertFallbackConsumer(this, remoteIssue, *changes))
            }
        }
    }

    val carouselItems: List<CarouselItem>
        get() = dataStore.select(CarouselItem::class.java).get().toList()

    /**
     * The JVM name keeps this getter from clashing with the getFlaggedItems function below.
     */
    @get:JvmName("flaggedItemList")
    val flaggedItems: List<ProductMapper>
        get() = dataStore.select(ProductMapper::class.java).where(Offer.availableForSaleProperty.eq(true)).get().toList()

    /** flaggedItems as a function. */
    fun getFlaggedItems() = flaggedItems

    val allIssues: List<Issue>
        get() = dataStore.select(Issue::class.java).get().toList()

    val purchasedIssues: List<Issue>
        get() {
            // Only purchased issues, oldest date first.
            return dataStore.select(Issue::class.java).where(Issue.PURCHASED.eq(true)).orderBy(Issue.DATE.asc()).get().toList()
        }

    val downloadedIssues: List<Issue>
        get() {
            val context = contextRef?.get() ?: return emptyList()
            val storedIssues: MutableList<Issue> = arrayListOf()
            // An issue is kept if either its files or its archive exist, in the same date order as
            // purchasedIssues.
            purchasedIssues.forEach {
                if (IssueManager.hasIssueFiles(context, it.id)) {
                    storedIssues.add(it)
                } else {
                    if (IssueManager.hasIssueArchive(context, it.id)) {
                        storedIssues.add(it)
                    }
                }
            }
            return storedIssues
        }

    val issueMap: Map<String, Issue>
        get() {
            // Filled from allIssues only while empty. After that, later inserts or updates in the
            // store do not reach it, and callers get the live map itself.
            if (issueCache.isEmpty()) {
                allIssues.forEach {
                    issueCache[it.id] = it
                }
            }
            return issueCache
        }

    private val issueCache = ConcurrentHashMap<String, Issue>()

    @SuppressLint("CheckResult")
    fun runRequest(issue: ParutionMapper, vararg changes: Attribute<*, *>) {
        // Writes only the listed attributes. The update runs on the io scheduler, and
        // UpdatedCacheConsumer receives the change list and the issue.
        dataStore.update(issue, *changes).toObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(UpdatedCacheConsumer(this, changes, issue))
    }

    // Deletes the stored issues whose product id is excluded
    fun excludeProducts(excludes: List<String>) {
        excludes.forEach {
            // Each product id starts its own asynchronous delete; an empty list deletes nothing,
            // and the method returns without waiting.
            dataStore.delete(ParutionMapper::class.java).where(Issue.PRODUCT_ID.eq(it)).get().single().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
        }
    }

}
