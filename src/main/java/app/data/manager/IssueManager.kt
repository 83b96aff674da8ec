/*
 * Keeps per-issue reader state in one singleton: it builds cover, page and thumbnail URLs, parses
 * each issue's TOC and assets JSON into lists, and caches those lists in concurrent maps keyed by
 * issue id or by id plus a suffix. Bookmarks and opened or modified times are written through
 * IssueRepository, while downloads go through IssueLoader, IssueCache and PurchaseService
 * callbacks. requestedIds is shared by queueing and by the TOC and page fetches. deleteIssue
 * removes an issue's files and then its cached lists through clearCache, so later reads rebuild
 * them from the repository.
 */
package app.data.manager

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.telsanex.kiosque.femmeactuellesenior.R
import app.cache.uri.ElisaCore
import app.data.cache.sync.IssueRepository
import app.kiosk.reader.data.cache.model.AbstractIssue
import app.data.cache.model.ArticleDetail
import app.data.cache.model.Issue
import app.data.cache.model.IssuePage
import app.data.cache.model.Live
import app.elisa.service.LivesSubscriber
import app.elisa.service.PurchaseService
import app.elisa.service.TokenErrorHandler
import app.elisa.service.TokenHandler
import app.download.IssueCache
import app.download.IssueLoader
import app.util.hash.md5
import io.reactivex.schedulers.Schedulers
import com.google.gson.reflect.TypeToken
import com.telsanex.elisa.data.network.model.Assets
import com.telsanex.elisa.data.network.model.Page
import com.telsanex.elisa.data.network.model.PageInfo
import com.telsanex.elisa.data.network.model.Receipt
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

/**
 * As a Kotlin object there is one instance per process, and every map below is shared by all
 * callers.
 */
object IssueManager {

    internal val logTag = "TAG-" + this::class.java.simpleName

    /**
     * instance and getInstance both return the object itself, for Java callers that expect a
     * singleton accessor.
     */
    @JvmField val instance: IssueManager = this
    @JvmStatic fun getInstance() = this
    /**
     * Both formatters are built lazily on the first formatDate call and use the device's default
     * locale, so the month name in the output follows it.
     */
    private val formatterIn = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    private val formatterOut = lazy { SimpleDateFormat("d MMMM yyyy", Locale.getDefault()) }
    private val fileUrls = ConcurrentHashMap<String, String>()
    /**
     * Parsed TOC lists from getToc, keyed by issue id, or "" for a null issue.
     */
    private val pageInfos = ConcurrentHashMap<String, List<PageInfo>>()
    /**
     * pages and eddZips are always filled together from one parse of the assets JSON, by
     * getPageImages or by getEddZip.
     */
    private val pages = ConcurrentHashMap<String, List<Page>>()
    private val eddZips = ConcurrentHashMap<String, String>()
    /**
     * Keyed "<issueId>-<thumbnails>", for example "42-true" or "42-false".
     */
    private val issuePagesCache = ConcurrentHashMap<String, List<IssuePage>>()
    private val articlePagesCache = ConcurrentHashMap<String, List<ArticleDetail>>()
    /**
     * Read by getLives, which filters it by page, and emptied by clearAllCaches.
     */
    val lives = ConcurrentHashMap<String, List<Live>>()
    private val pageUrls = ConcurrentHashMap<String, List<String>>()

    private val landscapePageUrls = ConcurrentHashMap<String, List<String>>()

    /**
     * Holds plain issue ids for queued downloads alongside prefixed keys such as "toc-42" and
     * "pages-42". stopIssueDownload and deleteIssue remove only the plain id.
     */
    val requestedIds = TreeSet<String>()

    /**
     * The last argument to loadProgress is false for the full issue and true for the preview in
     * getPreviewProgress.
     */
    fun getIssueProgress(context: Context, issue: AbstractIssue) = IssueLoader.loadProgress(context, issue.id, false)

    fun getPreviewProgress(context: Context, issue: AbstractIssue) = IssueLoader.loadProgress(context, issue.id, true)

    /**
     * Page 1 resolves to the cover, which is the cached small cover or its remote URL. Later pages
     * resolve to the HD page path from IssueCache, whether or not that file is on disk.
     */
    private fun getPageUrl(issueId: String, page: Int) = if (page == 1) getIssueUrl(issueId, true) else IssueCache.getHdPagePath(issueId, page)

    /**
     * Returns the cached small cover path when it exists. Otherwise it builds the remote form
     * baseUrl/md5("<id>/pages/1")/<id>/pages/1, in which the hash covers only the path.
     */
    fun getIssueUrl(issueId: String, isThumb: Boolean = false): String {
        return if (IssueCache.isCoverSmallCached(issueId)) IssueCache.getCoverPath(issueId, false) else PurchaseService.apiProvider.value.baseUrl + "/" + md5("$issueId/pages/1") + "/$issueId/pages/1"
    }

    /**
     * Uses the local thumbnail path when that file is cached, and the remote thumbnail URL from
     * getThumbnailUrl when it is not.
     */
    fun getPageUrlPreferLocal(issueId: String, page: Int): String {
        return if (IssueCache.isCachedFile(IssueCache.getThumbPagePath(issueId, page)))
            IssueCache.getThumbPagePath(issueId, page)
        else
            getThumbnailUrl(issueId, page)
    }

    /**
     * Follows the same split as getPageUrl: page 1 counts as downloaded when the small cover is
     * cached, and any other page when its HD file is.
     */
    fun isPageDownloaded(issueId: String, page: Int): Boolean {
        return if (page == 1) IssueCache.isCoverSmallCached(issueId) else IssueCache.isCachedFile(IssueCache.getHdPagePath(issueId, page))
    }

    /**
     * Returns 0 when the repository has no such issue.
     */
    fun getLastModified(context: Context, issueId: String) = IssueRepository.getInstance(context).findIssue(issueId)?.lastModified ?: 0L

    /**
     * Only issues already in the repository are touched, and runRequest is given the LAST_MODIFIED
     * column to persist.
     */
    fun touchLastModified(context: Context, issueId: String) {
        val issueRepository = IssueRepository.getInstance(context)
        val now = System.currentTimeMillis()
        val item = issueRepository.findIssue(issueId)
        if (item != null) {
            item.lastModified = now
            issueRepository.runRequest(item, Issue.LAST_MODIFIED)
        }
    }

    /**
     * Bookmarks are stored as prefixed strings: "p-<page>" here and "a-<articleId>" from
     * saveBookmarkArticle. A null issueId writes nothing.
     */
    fun saveBookmarkPage(context: Context, issueId: String?, page: Int) {
        issueId?.let {
            IssueRepository.getInstance(context).setBookmark(it, "p-$page")
        }
    }

    /**
     * Maps the stored bookmark to a position in the article list de-duplicated by id, as
     * getArticlePosition computes it. For "p-7" it takes the first article detail on page 7 and
     * returns that article's position. The result is -1 when nothing matches, and 0 with no
     * bookmark or an unknown prefix.
     */
    fun getBookmarkPageIndex(context: Context, issueId: String?): Int {
        val current = IssueRepository.getInstance(context).findIssue(issueId ?: "")
        val bookmark = current?.bookmark

        return when {
            bookmark == null -> 0
            bookmark.startsWith("a-") -> getArticlePosition(context, issueId ?: "", bookmark.replace("a-", ""))
            bookmark.startsWith("p-") -> getArticlePosition(context, issueId ?: "", getArticlePages(context, issueId ?: "")
                .find { it.page == bookmark.replace("p-", "").toInt() }?.id)
            else -> 0
        }
    }

    /**
     * Returns a zero-based page index: "p-7" gives 6. For "a-x" it gives the page of x's first
     * detail minus 1, so an absent article yields -1.
     */
    fun getBookmarkIndexBefore(context: Context, issueId: String?): Int {
        val current = IssueRepository.getInstance(context).findIssue(issueId ?: "")
        val bookmark = current?.bookmark

        return when {
            bookmark == null -> 0
            bookmark.startsWith("a-") -> (getArticlePages(context, issueId ?: "").filter {
                it.id == bookmark.replace("a-", "")
            }.firstOrNull()?.page ?: 0) - 1
            bookmark.startsWith("p-") -> (bookmark.replace("p-", "").toInt() - 1)
            else -> 0
        }
    }

    /**
     * Removes the "__imageBaseUrl__/" placeholder from the file text, leaving paths relative to
     * the image base. The result is null when readFileText returns null.
     */
    fun getImageRelativePath(context: Context, path: String): String? {
        return IssueCache.readFileText(path)?.replace("__imageBaseUrl__/", "")
    }

    /**
     * Parses lastUploaded with the repository's shared dateFormat. It returns 0 when the value is
     * missing, empty, or parses to null.
     */
    fun getIssueDateMillis(context: Context, issueId: String): Long {
        val uploaded = IssueRepository.getInstance(context).findIssue(issueId)?.lastUploaded
        return if (uploaded.isNullOrEmpty()) 0L else IssueRepository.dateFormat.value.parse(uploaded)?.time ?: 0L
    }

    fun cleanStorage(context: Context) {
        IssueCache.clearAllCaches(context)
    }

    /**
     * The "toc-<id>" key is added before the fetch and is not removed here. Each issue's TOC is
     * therefore requested once until that key leaves requestedIds, which is why
     * ParutionFetchCallback receives it.
     */
    fun loadIssueToc(context: Context, issue: Issue) {
        val key = "toc-${issue.id}"
        if (requestedIds.contains(key)) {
            return
        }
        requestedIds.add(key)
        PurchaseService.getInstance(context).fetchIssue(issue.id, ParutionFetchCallback(key))
    }

    // Most recently opened issue, if any was ever opened
    fun getLatestIssue(context: Context): Issue? {
        return IssueRepository.getInstance(context).dataStore.select(Issue::class.java).where(Issue.LAST_OPENED.gt(0L)).orderBy(Issue.LAST_OPENED.desc()).get().firstOrNull()
    }

    /**
     * A stored issue, meaning a purchased or downloaded one, trusts its pageCount field, or gets 1
     * for a null issue. Any other issue counts its asset images with a floor of 1, so 0 images
     * gives 1.
     */
    fun getPageCount(context: Context, issue: AbstractIssue?): Int {
        val stored = isIssueStored(context, issue?.id ?: "")
        return if (stored) issue?.pageCount ?: 1 else Math.max(getPageImages(issue).size, 1)
    }

    fun getPageInfos(issue: AbstractIssue?) = getToc(issue)

    /**
     * Parses the issue's toc JSON once per id and caches the result. A null issue or a null toc
     * parses "[]", so an empty list is cached.
     */
    fun getToc(issue: AbstractIssue?): List<PageInfo> {
        val issueId = issue?.id ?: ""
        pageInfos[issueId]?.let {
            return it
        }
        val toc = issue?.toc ?: "[]"
        val type = object : TypeToken<List<PageInfo?>?>() {}.type

        return (PurchaseService.fromJson(toc, type) as List<PageInfo>).apply {
            pageInfos[issueId] = this
        }
    }

    /**
     * Purchased issues always count as having content. Others need a non-empty TOC, which this
     * call parses and caches as a side effect.
     */
    fun hasContent(issue: AbstractIssue?) = (issue?.isPurchased ?: false) || getToc(issue).isNotEmpty()

    fun getCachedPageFileUrl(context: Context, issueId: String?, index: Int): String? {
        val sb = StringBuilder()
        sb.append(issueId)
        sb.append("-")
        sb.append(index)
        val invoke = sb.toString()
        var `val` = fileUrls[invoke]

        if (`val` == null && issueId != null) {
            val issue = IssueRepository.getInstance(context).findIssue(issueId)
            if (issue != null) {
                val lastPathSegment = Uri.parse(getToc(issue).getOrNull(index)?.articles?.firstOrNull()?.urlImage.orEmpty()).lastPathSegment
                `val` = "file://" + IssueCache.getIssueDir(issueId) + '/' + lastPathSegment
                fileUrls[invoke] = `val`
            }
        }

        return `val`
    }

    /**
     * Parses the assets JSON once and stores both the image list and eddZip ("" when absent), so a
     * later getEddZip needs no parse of its own.
     */
    fun getPageImages(issue: AbstractIssue?): List<Page> {
        val issueId = issue?.id ?: ""
        pages[issueId]?.let {
            return it
        }
        val json = issue?.assets ?: "{}"
        val assets = PurchaseService.fromJson(json, Assets::class.java) as Assets
        return (assets.urlImages ?: emptyList()).also {
            pages[issueId] = it
            eddZips[issueId] = assets.eddZip ?: ""
        }
    }

    /**
     * Landscape lists are built once per issue and cached, and the landscape branch always returns
     * from here. A null issue yields an empty list that is not cached, so it is rebuilt on each
     * call.
     */
    fun getPageUrls(context: Context, issue: AbstractIssue?): List<String> {
        if (context.resources.getBoolean(R.bool.is_landscape)) {
            val key = issue?.id.toString()
            return landscapePageUrls[key] ?: ArrayList<String>().also { urls ->
                if (issue != null) {
                    urls.add(getPageUrl(issue.id, 1))
                    val pageCount = getPageCount(context, issue)
                    // Even pages open a two-page spread, except a trailing even page shown alone
                    for (index in 2..pageCount) {
                        // With 6 pages this gives the cover, combined 2, combined 4, then page 6
                        // alone. With 5 pages it gives the cover, combined 2 and combined 4,
                        // because odd pages are never added on their own.
                        if (index == pageCount && index % 2 == 0) {
                            urls.add(getPageUrl(issue.id, index))
                        } else if (index % 2 == 0) {
                            urls.add(getCombinedPageUrl(issue.id, index))
                        }
                    }
                    landscapePageUrls[key] = urls
                }
            }
        }
        return getPortraitPageUrls(context, issue)
    }

    /**
     * Adds one URL per page from 1 to pageCount through getPageUrl, so entry 0 is the cover. The
     * list is cached per issue id.
     */
    private fun getPortraitPageUrls(context: Context, issue: AbstractIssue?): List<String> {
        val key = issue?.id.toString()
        return pageUrls[key] ?: ArrayList<String>().also { urls ->
            if (issue != null) {
                val pageCount = getPageCount(context, issue)
                for (index in 1..pageCount) {
                    urls.add(getPageUrl(issue.id, index))
                }
                pageUrls[key] = urls
            }
        }
    }

    private fun getCombinedPageUrl(issueId: String, page: Int) = IssueCache.getCombinedPagePath(issueId, page)

    /**
     * Performs the same parse as getPageImages. Whichever of the two runs first fills both maps.
     */
    fun getEddZip(issue: AbstractIssue?): String {
        val issueId = issue?.id ?: ""
        eddZips[issueId]?.let {
            return it
        }
        val json = issue?.assets ?: "{}"
        val assets = PurchaseService.fromJson(json, Assets::class.java) as Assets
        val eddZip = assets.eddZip ?: ""
        pages[issueId] = assets.urlImages ?: emptyList()
        eddZips[issueId] = eddZip
        return eddZip
    }

    /**
     * A null or empty receipt string is parsed as "{}", and the result is cast to a nullable
     * Receipt.
     */
    fun getReceipt(issue: AbstractIssue?) = PurchaseService.fromJson(issue?.receipt.let {
        if (TextUtils.isEmpty(it)) "{}" else it!!
    }, object : TypeToken<Receipt?>() {}.type) as Receipt?

    private fun loadThumbnails(context: Context, issue: Issue, preview: Boolean) {
        IssueLoader.loadPages(context, issue.id, true, preview)
    }

    /**
     * Does nothing for an id the repository doesn't know.
     */
    fun startIssueDownload(context: Context, issueId: String) {
        val found = IssueRepository.getInstance(context).findIssue(issueId)

        found?.apply {
            // A stored issue loads its thumbnails as a full download, fetches pages, then notifies.
            // Any other issue loads them as a preview and asks for a preview ticket.
            if (isIssueStored(context, issueId)) {
                loadThumbnails(context, this, false)
                loadIssuePages(context, this)
                ElisaCore.notifyIssuesChanged()
            } else {
                loadThumbnails(context, this, true)
                loadIssueAssets(context, this)
            }
        }
    }

    fun saveBookmarkArticle(context: Context, issueId: String?, articleId: String?) {
        issueId?.let {
            IssueRepository.getInstance(context).setBookmark(it, "a-$articleId")
        }
    }

    /**
     * Stops the page and thumbnail loads; STATUS 1 keeps the issue from being queued again
     * (isDownloadStopped) until queueIssue is asked for it.
     */
    fun stopIssueDownload(context: Context, issueId: String) {
        requestedIds.remove(issueId)
        markDownloadStopped(context, issueId, true)
        IssueLoader.cancelLoadFor(issueId, true)
    }

    /**
     * True only when STATUS holds 1. A missing issue, or STATUS 0 or absent, gives false.
     */
    fun isDownloadStopped(context: Context, issueId: String) = IssueRepository.getInstance(context).findIssue(issueId)?.values?.get(Issue.STATUS) == 1

    /** Writes STATUS at once (1: stopped by the user, 0: asked again), before any load can read it. */
    private fun markDownloadStopped(context: Context, issueId: String, stopped: Boolean) {
        val repository = IssueRepository.getInstance(context)
        // takeIf skips the write when STATUS already matches, for example when an already stopped
        // issue is stopped again. toBlocking makes the update finish before the method returns.
        repository.findIssue(issueId)?.takeIf { (it.values[Issue.STATUS] == 1) != stopped }?.let {
            it.values[Issue.STATUS] = if (stopped) 1 else 0
            repository.dataStore.toBlocking().update(it, Issue.STATUS)
        }
    }

    /**
     * Results are cached per id and thumbnails flag. Thumbnails give remote thumbnail URLs for the
     * first pages. Otherwise there is one entry per asset image for pages 1 to pageCount, carrying
     * the image's own page number. A count of 1 or less logs a message and caches an empty list,
     * and so does a missing image list.
     */
    fun getIssuePages(context: Context, issue: Issue, thumbnails: Boolean): List<IssuePage> {
        val cacheKey = "${issue.id}-$thumbnails"
        return issuePagesCache[cacheKey] ?: run {
            var pageCount = getPageCount(context, issue)
            // Thumbnails are asked for at most 10 pages, and never past the last page.
            if (thumbnails) pageCount = Math.min(10, pageCount)

            ArrayList<IssuePage>(pageCount).apply {
                when {
                    pageCount <= 1 -> Log.d(logTag, "maxPages is null for issue ${issue.title}")
                    thumbnails -> (1..pageCount).forEach {
                        add(IssuePage(getThumbnailUrl(issue.id, it), issue.id, it, true))
                    }
                    else -> {
                        getPageImages(issue).takeIf(List<Page>::isNotEmpty)?.let { images ->
                            (1..pageCount).forEach {
                                // images is indexed from 0 while pages run from 1, so page n reads
                                // images[n - 1].
                                images[it - 1].let {
                                    image -> add(IssuePage(image.urlImage ?: "", issue.id, image.page, false))
                                }
                            }
                        }
                    }
                }
            }.apply {
                issuePagesCache[cacheKey] = this
            }
        }
    }

    /**
     * Builds one cover request (page 1, not a thumbnail) for every issue in the repository map and
     * hands the whole list to IssueLoader.loadCovers.
     */
    fun enqueueAllIssues(context: Context) {
        val list = IssueRepository.getInstance(context).issueMap.values.map {
            IssuePage(getIssueUrl(it.id), it.id, 1, false)
        }

        IssueLoader.loadCovers(context, list)
    }

    /**
     * The URL has the form baseUrl/md5("<id>/thumbs/<page>")/<id>/thumbs/<page>, and the hash
     * covers only the path, not the base URL.
     */
    private fun getThumbnailUrl(issueId: String, page: Int) = PurchaseService.apiProvider.value.baseUrl + "/" + md5("$issueId/thumbs/$page") + "/$issueId/thumbs/$page"

    /**
     * Returns an empty list when no lives are stored for the issue.
     */
    fun getLives(context: Context, issueId: String, page: Int) = lives[issueId]?.filter { it.page == page } ?: emptyList()

    fun pauseIssueDownload(context: Context, issueId: String) {
        IssueLoader.pauseIssueDownload(context, issueId)
    }

    fun removeIssuePage(context: Context, issuePage: IssuePage) {
        IssueCache.deleteFile(context, issuePage)
    }

    /**
     * An issue counts as stored when it is in the purchased list or the downloaded list, checked
     * in that order.
     */
    fun isIssueStored(context: Context, issueId: String): Boolean {
        return IssueRepository.getInstance(context).purchasedIssues.find { it.id == issueId } != null ||
            IssueRepository.getInstance(context).downloadedIssues.any { it.id == issueId }
    }

    /**
     * An issue counts as queued when its plain id is in requestedIds or IssueLoader is still
     * loading its pages. Prefixed "toc-" and "pages-" keys don't count.
     */
    fun isIssueQueued(context: Context, issueId: String) = requestedIds.contains(issueId) || IssueLoader.isLoadingPages(issueId)

    /**
     * An issue counts as ready only when its JSON is downloaded and its pages are fully loaded.
     */
    fun getStatusIcon(context: Context, issueId: String) = if (isIssueReady(context, issueId)) R.drawable.elisa_ic_status_downloaded else R.drawable.elisa_ic_status_download

    fun isIssueAvailable(context: Context, issueId: String) = IssueLoader.isFullyLoaded(context, issueId)

    /** Every page file of the issue is on disk. */
    fun hasIssueFiles(context: Context, issueId: String) = isIssueAvailable(context, issueId)

    /** The issue's pack archive is on disk (downloaded, not yet extracted). */
    fun hasIssueArchive(context: Context, issueId: String) = isFileAvailable(IssueCache.getAssetsZipPath(issueId))

    fun isIssueFlagged(context: Context, issueId: String) = IssueRepository.getInstance(context).downloadedIssues.contains<Any>(issueId)

    fun queueIssue(context: Context, issueId: String) {
        requestedIds.add(issueId)
        // The id is marked first so isIssueQueued already reports true while the download starts.
        // asked again: a download the user stopped goes on
        markDownloadStopped(context, issueId, false)
        startIssueDownload(context, issueId)
    }

    /**
     * Guarded the same way as loadIssueToc with a "pages-<id>" key, so repeated startIssueDownload
     * calls for a stored issue fetch its pages once.
     */
    private fun loadIssuePages(context: Context, issue: Issue) {
        val key = "pages-${issue.id}"
        if (requestedIds.contains(key)) {
            return
        }
        requestedIds.add(key)
        PurchaseService.getInstance(context).fetchIssue(issue.id, IssueDownloadCallback(context, issue, key))
    }

    /**
     * Requests a preview ticket on an io thread and handles the result on the computation
     * scheduler. TokenHandler receives the success with IssueOpenCallback, and TokenErrorHandler
     * receives errors.
     */
    private fun loadIssueAssets(context: Context, issue: Issue) {
        val api = PurchaseService.getInstance(context)
        val issueId = issue.id

        api.api.getPreviewTicket(PurchaseService.apiProvider.value.stage, issueId).subscribeOn(
            Schedulers.io()).observeOn(
            Schedulers.computation()).subscribe(TokenHandler(api, issueId, IssueOpenCallback(context, issue)),
                            TokenErrorHandler(api))
    }

    /**
     * Uses the same threading as loadIssueAssets, and the response goes to a LivesSubscriber
     * wrapping LivesCallback for this issue id.
     */
    fun fetchLives(context: Context, issueId: String) {
        PurchaseService.getInstance(context).let {
            it.api.getLives(PurchaseService.apiProvider.value.stage, issueId).subscribeOn(
                Schedulers.io()).observeOn(
                Schedulers.computation()).subscribe(LivesSubscriber(it, LivesCallback(issueId)))
        }
    }

    /**
     * Flattens the TOC so each entry adds its first article once for every page it spans; an entry
     * with pages [4, 5] yields two details. Entries with no articles, or a null articleId, add
     * nothing. An unknown issue gives an empty list, which is cached.
     */
    private fun getArticlePages(context: Context, issueId: String): List<ArticleDetail> {
        articlePagesCache[issueId]?.let {
            return it
        }
        val articles = ArrayList<ArticleDetail>()
        IssueRepository.getInstance(context).findIssue(issueId)?.let { issue ->
            getToc(issue).forEach { info ->
                info.articles.firstOrNull()?.let { article ->
                    info.pages.forEach { page ->
                        article.articleId?.let { articleId ->
                            articles.add(ArticleDetail(articleId, issueId, IssueCache.getArticlePath(issueId, articleId), info.title, page))
                        }
                    }
                }
            }
        }
        return ArrayList<ArticleDetail>().apply {
            // Duplicates by idPage are dropped, while first-seen order from the TOC is kept.
            addAll(articles.distinctBy { it.idPage })
        }.also {
            articlePagesCache[issueId] = it
        }
    }

    /**
     * Portrait matches the page number exactly. Landscape treats page as a spread index, so page 3
     * covers pages 4 and 5. Each article id appears once in the result.
     */
    fun getArticlePagesAt(context: Context, issueId: String, page: Int): List<ArticleDetail> {
        return if (context.resources.getBoolean(R.bool.is_landscape)) {
            // A landscape spread covers two consecutive pages
            val firstPage = (page - 1) * 2
            getArticlePages(context, issueId).filter {
                it.page in firstPage..firstPage + 1
            }.distinctBy(ArticleDetail::id)
        } else {
            getArticlePages(context, issueId).filter {
                it.page == page
            }.distinctBy(ArticleDetail::id)
        }
    }

    /**
     * Positions count distinct article ids in TOC order, which is the same order
     * getArticlePosition uses, so each reverses the other. The result is null past the end.
     */
    fun getArticleAt(context: Context, issueId: String?, position: Int): ArticleDetail? {
        return getArticlePages(context, issueId ?: "").distinctBy { it.id }.getOrNull(position)
    }

    /**
     * Returns -1 when the article id is absent or null.
     */
    fun getArticlePosition(context: Context, issueId: String?, articleId: String?): Int {
        return getArticlePages(context, issueId ?: "").asSequence().distinctBy { it.id }.indexOfFirst { it.id == articleId }
    }

    fun isFileAvailable(filePath: String): Boolean {
        return IssueCache.isCachedFile(filePath)
    }

    /**
     * Drops the queued id, cancels loads, deletes files and clears cached lists, in that order.
     * The change is announced only when the repository still knows the issue.
     */
    fun deleteIssue(context: Context, issueId: String) {
        requestedIds.remove(issueId)
        IssueLoader.cancelLoad(issueId)
        IssueCache.deleteIssue(context, issueId)
        clearCache(issueId)
        if (IssueRepository.getInstance(context).findIssue(issueId) != null) {
            ElisaCore.notifyIssuesChanged()
        }
    }

    /**
     * Maps whose keys carry a suffix, such as "<id>-true" or "<id>-3", are cleared by a prefix
     * scan; maps keyed by the plain id are cleared directly. ConcurrentHashMap allows entries to
     * be removed while its keys enumeration is being walked.
     */
    fun clearCache(issueId: String?) {
        Log.d(logTag, "clear cache for $issueId")

        if (issueId != null) {
            issuePagesCache.remove(issueId)
            issuePagesCache.keys().apply {
                while (hasMoreElements()) {
                    val key = nextElement()
                    if (key.startsWith(issueId)) issuePagesCache.remove(key)
                }
            }

            articlePagesCache.remove(issueId)
            pages.remove(issueId)
            eddZips.remove(issueId)
            pageInfos.remove(issueId)

            fileUrls.remove(issueId)
            fileUrls.keys().apply {
                while (hasMoreElements()) {
                    val key = nextElement()
                    if (key.startsWith(issueId)) fileUrls.remove(key)
                }
            }
            pageUrls.remove(issueId)
            landscapePageUrls.remove(issueId)
            IssueLoader.evictPageCount(issueId)
            IssueLoader.evictPageCount(issueId)
        }
    }

    /**
     * Only stored issues get LAST_OPENED set, which is the value getLatestIssue sorts on.
     * Shortcuts are rebuilt even when the repository lookup finds nothing.
     */
    fun markIssueOpened(context: Context, issueId: String?) {
        if (issueId != null && isIssueStored(context, issueId)) {
            val manager = IssueRepository.getInstance(context)
            val item = manager.findIssue(issueId)
            if (item != null) {
                val time = System.currentTimeMillis()
                item.lastOpened = time
                manager.runRequest(item, Issue.LAST_OPENED)
            }
            Providers.appShortcuts.createShortcuts(context)
        }
    }

    fun isIssueReady(context: Context, issueId: String) = IssueLoader.hasDownloadedJson(context, issueId) && IssueLoader.isFullyLoaded(context, issueId)

    /**
     * Converts yyyy-MM-dd input to d MMMM yyyy, so the day loses its leading zero and the month is
     * spelled out in the default locale.
     */
    fun formatDate(dateStr: String) = formatterIn.value.parse(dateStr).let(formatterOut.value::format)

    fun getIssueDirectoryUrl(context: Context, issueId: String, index: Int) = "file://${IssueCache.getIssueDir(issueId)}/"

    /**
     * Empties every in-memory map, lives included, but leaves requestedIds and the files on disk
     * untouched.
     */
    fun clearAllCaches() {
        issuePagesCache.clear()
        articlePagesCache.clear()
        pageUrls.clear()
        pages.clear()
        eddZips.clear()
        pageInfos.clear()
        fileUrls.clear()
        landscapePageUrls.clear()
        lives.clear()
    }
}
