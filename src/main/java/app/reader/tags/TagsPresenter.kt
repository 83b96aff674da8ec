package app.reader.tags

import app.elisa.service.PaginatedErrorHandler
import app.elisa.service.PaginatedParutionsHandler
import app.elisa.service.PurchaseService
import java.util.concurrent.TimeUnit

/**
 * Presenter for the issue list of one section tag. It registers with the view and starts loading
 * as soon as it is built.
 */
internal class TagsPresenter(
        private val service: app.elisa.service.PurchaseService,
        private val dataService: app.data.cache.sync.IssueRepository,
        private val view: app.reader.tags.TagsContract,
        context: android.content.Context?
) : TagsView {
    private lateinit var sectionId: String
    private lateinit var tagId: String

    private val logTag = app.ui.library.LibraryDataLoader::class.java.simpleName

    private val appContext: android.content.Context?

    private var subscription: d.b.b.b_2? = null

    private val items = java.util.ArrayList<app.data.cache.model.ParutionMapper>()

    init {
        this.appContext = context?.applicationContext

        view.setPresenter(this)

        // Runs during construction, so the view's "sectionTagId" argument must already be set.
        loadData()
    }

    fun loadData() {
        // The local store is read only on the first call. Later calls reuse the cached items and
        // only ask the server for more.
        if (items.isEmpty()) {
            if (this.view is TagsFragment) {
                val sectionTagId = this.view.arguments?.getString("sectionTagId") ?: ""
                val sectionTag = dataService.findSectionByTag(sectionTagId) as app.data.cache.model.SectionTag?
                if (sectionTag != null) {
                    this.sectionId = sectionTag.sectionIdValue
                    this.tagId = sectionTag.tagIdValue

                    items.clear()
                    items.addAll(dataService.dataStore.a(app.data.cache.model.Issue::class.java)
                            .a(app.data.cache.model.Issue.SECTION_TAG_ID.a(sectionTagId))
                            .a(app.data.cache.model.Issue.DATE.f())
                            .get()
                            .m())
                    this.view.notifyDataChanged()
                }
            }
        }

        // These lateinit fields are set only when a SectionTag was found. If none was, reading
        // them here throws.
        val sectionId = this.sectionId
        val tagId = this.tagId
        // The first cached issue's id is the paging cursor. It is an empty string when nothing is
        // cached.
        val lastParutionId = (this.items.firstOrNull() as app.data.cache.model.Issue?)?.id ?: ""
        val callback = PresenterStatusCallback(this)

        // A tag that equals its section is requested as "-1"
        service.api.value
                .getParutions(PurchaseService.userIdProvider.value.currentUserId(), sectionId,
                        if (tagId == sectionId) "-1" else tagId, lastParutionId)
                .b(d.b.i.b_2.b())
                .a(d.b.i.b_2.a())
                .a(500L, TimeUnit.MILLISECONDS)
                .a(PaginatedParutionsHandler(service, sectionId, tagId, callback), PaginatedErrorHandler(service, callback))
    }


    /**
     * Does nothing when start never created a subscription.
     */
    override fun destroy(): Unit? {
        subscription?.dispose()
        return Unit
    }

    /**
     * Subscribes only when a context was given. The 500 ms debounce merges bursts of store changes
     * into one update.
     */
    override fun start() {
        appContext?.let {
            val sectionTagId = (this.view as? TagsFragment)?.arguments?.getString("sectionTagId") ?: ""
            subscription = app.data.cache.sync.IssueRepository.getInstance(it).dataStore.a(app.data.cache.model.Issue::class.java)
                    .a(app.data.cache.model.Issue.SECTION_TAG_ID.a(sectionTagId))
                    .a(app.data.cache.model.Issue.DATE.f())
                    .get()
                    .a()
                    .debounce(500,TimeUnit.MILLISECONDS)
                    .observeOn(d.b.a.a.b_2.a())
                    .subscribe(IssuesUpdateConsumer(this))
        }
    }

}
