package app.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import com.telsanex.kiosque.femmeactuellesenior.R
import app.data.cache.sync.IssueRepository
import app.data.cache.model.IssuePage
import app.data.manager.IssueManager
import app.util.hash.md5
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.TreeSet

/**
 * Gestion interne du téléchargement des fichiers liés à une parution.
 *
 * La classe gère également les préférences de téléchargement (notamment `réseau mobile`).
 */
object IssueLoader {
    /**
     * Shared with ZipSuccessConsumer and ZipErrorConsumer, so all loader logs use one tag.
     */
    val TAG = "TAG-" + IssueLoader::class.java.simpleName

    /**
     * Holds "<id>-zip" or "<id>-<thumbnails>-<preview>" keys, e.g. "42-false-false"; a present key
     * blocks a second identical load.
     */
    internal val loadingKeys = TreeSet<String>()
    internal val requestedCoverUrls = TreeSet<String>()

    /**
     * Le client HTTP utilisé pour le chargement des fichiers zip.
     */
    private var clientProvider = lazy(ClientFactory)

    /**
     * Comptage des pages chargées pour chaque issue...
     * basé sur une analyse des noms de fichiers (à améliorer peut-être avec une persistence).
     */
    private val pageCounts = HashMap<String, Int>()

    /**
     * Keyed like loadingKeys; kept apart from page loads so cancelLoadFor can leave thumbnails
     * running.
     */
    internal var thumbDisposables = HashMap<String, Disposable>()

    internal var loaderDisposables = HashMap<String, Disposable>()

    @SuppressLint("CheckResult")
    fun loadIssue(context: Context, issueId: String) {
        // Order matters: a loaded issue returns before network is checked, then duplicates are
        // refused.
        if (hasDownloadedJson(context, issueId)) {
            Log.e(TAG, "trying to load issue $issueId that is already loaded")
            return
        }

        if (!isNetworkAllowed(context)) {
            Log.e(TAG, "trying to load issue $issueId on mobile network" + " ... cancel loading")
            return
        }

        // check if already loading
        val key = issueId + "-zip"
        // The "-zip" suffix never equals a page key, so zip and page loads do not block each
        // other.
        if (loadingKeys.contains(key)) {
            return
        }

        loadingKeys.add(key)

        Single.fromCallable(ZipLoadCallable(context, issueId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doFinally { loadingKeys.remove(key) }
                .subscribe(ZipSuccessConsumer, ZipErrorConsumer)
    }

    /** Indique si le chargement des pages (hors thumbnails et aperçu) est en cours. */
    fun isLoadingPages(issueId: String): Boolean {
        // Matches the key loadPageList builds with thumbnails=false and preview=false.
        return loadingKeys.contains(issueId + "-false-false")
    }

    fun hasDownloadedJson(context: Context, issueId: String): Boolean {
        // aucun pack à charger
        val eddZip =
                IssueManager.getInstance().getEddZip(IssueRepository.getInstance(context).findIssue(
                        issueId))

        // An issue without a zip counts as loaded, so loadIssue starts nothing for it.
        if (TextUtils.isEmpty(eddZip)) {
            return true
        }

        // le pack est considéré chargé si le dossier contient des json
        val assetDir = IssueCache.getInstance().getHdDir(issueId)
        val filesKey = md5(assetDir)

        // Once a folder is seen with json files, later calls skip the directory scan.
        if (IssueCache.existingFiles.contains(filesKey)) {
            return true
        }

        try {
            val dir = File(assetDir)
            var present = false

            if (dir.exists() && dir.isDirectory) {
                var count = 0
                for (file in dir.listFiles()) {
                    if (file.extension == "json") {
                        ++count
                    }
                }
                // One .json file is enough to count the pack as present.
                present = count > 0
            }

            if (present) {
                // Only a positive result is remembered; a missing pack is rescanned on every call.
                IssueCache.existingFiles.put(filesKey, filesKey)
            }

            return present
        } catch (exception: IOException) {
            return false
        }

    }

    /**
     * Chargement d'un zip vers son emplacement par défaut, avec full=true.
     */
    fun downloadCover(context: Context, url: String, issueId: String) {
        downloadFile(context, url, issueId, IssueCache.getInstance().getCoverPath(issueId, true), true)
    }

    /**
     * Chargement d'un zip.
     */
    fun downloadFile(context: Context, url: String, issueId: String, path: String,
                    full: Boolean) {
        val appContext = context.applicationContext

        // An already cached path returns without any network request.
        if (IssueCache.getInstance().isCachedFile(path)) {
            Log.w(TAG, "file $path already loaded")
            return
        }

        val request = Request.Builder()
                .url(url)
                .build()

        val response = FirebasePerfOkHttpClient.execute(
                clientProvider.value
                        .newCall(request))

        // A null response also throws, with "null" in the message.
        if (response == null || !response.isSuccessful) {
            response?.close()
            throw IOException("Unexpected code $response")
        }

        val body = response.body()
        if (body != null) {
            val unpackPath = IssueCache.getInstance().writeResponseToFile(body, path)
            // Unpacking and the small cover only run when the body was written to a file.
            if (unpackPath != null) {
                IssueCache.getInstance().processDownloadedFile(appContext, issueId, unpackPath)
                IssueCache.getInstance().createSmallCover(appContext, issueId, unpackPath)
            }
        }
    }

    /**
     * Permet de forcer un recalcul du nombre de pages.
     */
    fun evictPageCount(issueId: String) {
        pageCounts.remove(issueId)
    }

    /**
     * Permet de compter les pages téléchargées (pour afficher une progression).
     */
    fun countPages(context: Context, issueId: String): Int {
        // Cached until evictPageCount, so new files are not counted before then.
        var count = pageCounts[issueId]

        if (count == null) {
            // The small cover counts as one page.
            val cover = if (IssueCache.getInstance().isCoverSmallCached(issueId)) 1 else 0
            val dir = File(IssueCache.getInstance().getIssueDir(issueId) + File.separator + "hd")
            count = if (dir.exists()) {
                // nombre de pages + cover
                val children = dir.listFiles(NonThumbJpgFilter)
                (children?.size ?: 0) + cover
            } else {
                0
            }

            pageCounts.put(issueId, count)
        }

        return count
    }

    /** Test pour savoir si il reste des fichiers à télécharger,
     * compare le nombre de pages locales au nombre de pages de la parution.
     */
    fun isFullyLoaded(context: Context, issueId: String): Boolean {
        val localCount = countPages(context, issueId)
        val issue = IssueRepository.getInstance(context).findIssue(issueId)
        // Needs an exact match; an unknown issue is never fully loaded.
        return issue != null && localCount == issue.pages
    }

    fun loadProgress(context: Context,
                     issueId: String,
                     preview: Boolean): Int {

        val issue = IssueRepository.getInstance(context).findIssue(issueId)

        var progress = 0

        if (issue != null) {

            val needed = if (preview)
                IssueManager.getInstance().getPageCount(context, issue)
            else
            // pages + zip si pas encore téléchargé
                if (!hasDownloadedJson(context, issueId))
                    // The zip counts as one more step while its json is absent.
                    issue.pages + 1
                else
                    issue.pages

            val loaded = countPages(context, issueId)
            // A count of 1 is only the cover, so it shows as 0 percent.
            val adjustedLoaded = if (loaded == 1) 0 else loaded

            // Integer percent, e.g. 11 loaded of 21 needed gives 1100 / 21 = 52; zero needed gives
            // 0.
            progress = if (needed != 0) adjustedLoaded * 100 / needed else 0
        }

        return progress
    }

    fun isNetworkAllowed(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network the type is null, so loading is allowed.
        val mobile = activeNetwork?.type == ConnectivityManager.TYPE_MOBILE
        // Mobile downloads stay allowed unless the preference is set to false.
        val mobileAllowed = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.key_preferences_download_mobile_network), true)
        return !mobile || mobileAllowed
    }

    fun cancelLoad(issueId: String) {
        cancelLoadFor(issueId, false)
    }

    /**
     * Annule les chargements de pages de la parution.
     *
     * @param thumbnails `true` pour annuler aussi le chargement des thumbnails.
     */
    fun cancelLoadFor(issueId: String,
                      thumbnails: Boolean) {
        val thumbSet: Set<Map.Entry<String, Disposable>>
        val loaderSet: Set<Map.Entry<String, Disposable>> = loaderDisposables.entries

        // Thumbnail loads are only cancelled when asked.
        if (thumbnails) {
            thumbSet = thumbDisposables.entries
        } else {
            thumbSet = emptySet()
        }

        val set = loaderSet + thumbSet

        for (entry in set) {
            val key = entry.key
            if (key.substringBeforeLast("-").substringBeforeLast("-") == issueId) {
                entry.value.dispose()
                loadingKeys.remove(entry.key)
            }
        }
    }

    /**
     * Annule les chargements de pages en cours et efface leurs clés.
     */
    fun cancelAll() {
        // Thumbnail loads are not touched, and their keys stay in loadingKeys.
        for ((key, value) in loaderDisposables.entries) {
            value.dispose()
            loadingKeys.remove(key)
        }
    }

    fun loadPages(context: Context,
                  issueId: String,
                  thumbnails: Boolean,
                  preview: Boolean) {
        val issue = IssueRepository.getInstance(context).findIssue(issueId)
        if (issue != null) {
            val pageList = IssueManager.getInstance().getIssuePages(context, issue, thumbnails)
            if (pageList.isEmpty()) {
                return
            }

            loadPageList(context, issueId, pageList, thumbnails, preview, 0)
        }
    }

    /**
     * Chargement d'une liste donnée.
     */
    fun loadPageList(context: Context,
                     issueId: String,
                     pageList: List<IssuePage>,
                     thumbnails: Boolean,
                     preview: Boolean,
                     offset: Int) {
        // Checked before the network rule, so a complete issue never logs a network refusal.
        if (isFullyLoaded(context, issueId)) {
            Log.e(TAG, "trying to load issue $issueId that is already loaded")
            return
        }

        // Thumbnails ignore the mobile network preference.
        if (!thumbnails && !isNetworkAllowed(context)) {
            Log.e(TAG, "trying to load issue $issueId on mobile network" + " ... cancel loading")
            return
        }

        // E.g. "42-true-false" for thumbnails of issue 42 without preview.
        val key = issueId + "-" + thumbnails + "-" + preview

        if (loadingKeys.contains(key)) {
            return
        }

        // Not once the user has stopped the download, checked as late as can be before it starts.
        if (IssueManager.isDownloadStopped(context, issueId)) {
            return
        }

        loadingKeys.add(key)

        // At most 20 thumbnail requests or 4 page requests run at once.
        val disposable = Observable.just(pageList)
                .flatMapIterable(UnfetchedPageFilter(pageList))
                .flatMap(PageFetchMapper(context), if (thumbnails) 20 else 4)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnError { loadingKeys.remove(key) }
                .subscribe(PageFetchConsumer(thumbnails, issueId, context),
                        FetchErrorHandler(context, issueId),
                        FetchCompleteRunnable(thumbnails, preview, context, issueId, key))

        // Stored under the load key so cancelLoadFor and cancelAll can dispose it.
        if (thumbnails) {
            thumbDisposables.put(key, disposable)
        } else {
            loaderDisposables.put(key, disposable)
        }
    }

    /**
     * Chargement d'une liste de pages en tâche de fond, sans tenir compte des
     * préférences de téléchargement, jusqu'à 4 en parallèle.
     */
    @SuppressLint("CheckResult")
    fun loadCovers(context: Context, pageList: List<IssuePage>) {
        // No key or disposable is kept, so these loads skip the duplicate guard and cannot be
        // cancelled here.
        Observable.just(pageList)
                .flatMapIterable(UncachedPageFilter(pageList, context))
                .flatMap(CoverFetchMapper(context), 4)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(CoverCompletedLogger, CoverFailureHandler, NextLogRunnable)
    }

    /**
     * Téléchargement simple du fichier d'une page.
     */
    fun loadPageFile(context: Context, page: IssuePage) {
        val path = IssueCache.getInstance().getPageFilePath(page)
        // Page files go through downloadFile, so a cached path is skipped too.
        downloadFile(context, page.pageUrl, page.issueId, path, !page.thumb)
    }

    /**
     * Ajout de la page à l'index donné, si elle existe.
     */
    fun addPage(issuePages: ArrayList<IssuePage>,
                errorPages: List<IssuePage>,
                index: Int): Boolean? =
            errorPages.getOrNull(index)?.let {
                // Returns null for an index out of range, true after adding.
                issuePages.add(it)
            }

    fun pauseIssueDownload(context: Context, issueId: String) = cancelLoad(issueId)
}
