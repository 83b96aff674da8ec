/*
 * Presents the cached issues of one section tag and pages in more from the API. Construction
 * registers the presenter with the view, then calls loadData. When items is empty, loadData fills
 * it from the cache newest first and notifies the view. Once a SectionTag has been found, loadData
 * requests the parutions after the oldest cached id, and both handlers report through
 * PresenterStatusCallback. start watches the tag's cached issues and feeds each settled result to
 * IssuesUpdateConsumer on the main thread. destroy disposes that watch.
 */
package app.reader.tags

import app.elisa.service.PaginatedErrorHandler
import app.elisa.service.PaginatedParutionsHandler
import app.elisa.service.PurchaseService
import java.util.concurrent.TimeUnit

internal class TagsPresenterImpl(
        private val service: app.elisa.service.PurchaseService,
        private val dataService: app.data.cache.sync.IssueRepository,
        val view: app.reader.tags.TagsContract,
        context: android.content.Context?
) : TagsPresenter {
    private lateinit var sectionId: String
    private lateinit var tagId: String

    private val logTag = app.ui.library.LibraryDataLoader::class.java.simpleName

    val appContext: android.content.Context?

    private var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Filled from the cache only while empty, so a later loadData call leaves held issues as they
     * are.
     */
    val items = java.util.ArrayList<app.data.cache.model.Issue>()

    init {
        this.appContext = context?.applicationContext

        // The view gets the presenter before loadData can call notifyDataChanged.
        view.setPresenter(this)

        loadData()
    }

    fun loadData() {
        if (items.isEmpty()) {
            if (this.view is TagsFragment) {
                // Without arguments or this key, the empty id is used for the lookup and the
                // query.
                val sectionTagId = this.view.arguments?.getString("sectionTagId") ?: ""
                val sectionTag = dataService.findSectionByTag(sectionTagId) as app.data.cache.model.SectionTag?
                if (sectionTag != null) {
                    this.sectionId = sectionTag.sectionIdValue
                    this.tagId = sectionTag.tagIdValue

                    items.clear()
                    items.addAll(dataService.dataStore.select(app.data.cache.model.Issue::class.java)
                            .where(app.data.cache.model.Issue.SECTION_TAG_ID.eq(sectionTagId))
                            .orderBy(app.data.cache.model.Issue.DATE.desc())
                            .get()
                            .toList())
                    this.view.notifyDataChanged()
                }
            }
        }

        // These lateinit fields are set only when a SectionTag was found; until the catalog stores
        // it, nothing is requested.
        if (!this::sectionId.isInitialized) return
        val sectionId = this.sectionId
        val tagId = this.tagId
        // The oldest cached issue's id (items are newest first) is the paging cursor. It is an empty
        // string when nothing is cached.
        val lastParutionId = this.items.lastOrNull()?.id ?: ""
        // The request runs on the io scheduler and is delivered on the computation scheduler after
        // a 500 ms delay. Both handlers report back through this callback.
        val callback = PresenterStatusCallback(this)

        // A tag that equals its section is requested as "-1"
        service.api
                .getParutions(PurchaseService.apiProvider.value.stage, sectionId,
                        if (tagId == sectionId) "-1" else tagId, lastParutionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(PaginatedParutionsHandler(service, sectionId, tagId, callback), PaginatedErrorHandler(service, callback))
    }


    /**
     * Disposes the cache subscription that start opened; nothing happens if start never ran.
     */
    override fun destroy() {
        subscription?.dispose()
    }

    /**
     * Without an application context nothing is observed. Each change to the tag's cached issues
     * re-runs the query. Debounce passes on only a result followed by 500 ms without another.
     */
    override fun start() {
        appContext?.let {
            // Same key as in loadData; a view that is not a TagsFragment queries the empty id.
            val sectionTagId = (this.view as? TagsFragment)?.arguments?.getString("sectionTagId") ?: ""
            subscription = app.data.cache.sync.IssueRepository.getInstance(it).dataStore.select(app.data.cache.model.Issue::class.java)
                    .where(app.data.cache.model.Issue.SECTION_TAG_ID.eq(sectionTagId))
                    .orderBy(app.data.cache.model.Issue.DATE.desc())
                    .get()
                    .observableResult()
                    .debounce(500,TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(IssuesUpdateConsumer(this))
        }
    }

}
