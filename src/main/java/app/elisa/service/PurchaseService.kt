/*
 * Talks to the shop backend through a Retrofit API and mirrors the results into the local
 * IssueRepository cache. getInstance keeps one shared PurchaseService built from the application
 * context, holding a lazily created HTTP client and API. Each API call made here reads its stage
 * from the shared apiProvider, runs on the io scheduler and is observed on the computation
 * scheduler. Catalog and carousel results are written to the cache and announced through broadcast
 * events. Issue access goes through fetchIssue, which reuses an unexpired stored page list or
 * picks a refresh path from the issue's purchase type, with several outcomes handled by separate
 * consumer classes that receive this service.
 */
package app.elisa.service

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.cache.model.SectionTag
import app.data.cache.model.SlideImageMapper
import app.data.cache.model.TitreMapper
import app.data.cache.sync.InsertedListConsumer
import app.data.cache.sync.IssueRepository
import app.data.cache.sync.UpsertSlidesFunction
import app.data.manager.Providers
import app.data.manager.IssueManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.telsanex.elisa.data.network.model.Page
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.model.Receipts
import com.telsanex.elisa.data.network.model.Ticket
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.requery.BlockingEntityStore
import io.requery.Persistable
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keeps only the application context, and only through a weak reference, so all cache work and
 * broadcasts are skipped once that reference is cleared.
 */
class PurchaseService(context: Context) {

    /**
     * Blocks overlapping requestCatalogTitles calls. Both the success branch and the error branch reset
     * it, so a request that never completes keeps later calls blocked.
     */
    var inProgress: Boolean = false

    /**
     * Also read by the consumer classes; each use shown here goes through get() and skips its work
     * when that returns null.
     */
    var contextRef : WeakReference<Context>? = null

    /**
     * Instance copy of the log tag; the companion object builds the same string as TAG.
     */
    val tag = "TAG-${PurchaseService::class.java.simpleName}"

    /** The source id sent in the x-source-id header. */
    fun getSourceId() = sourceId


    init {
        contextRef = WeakReference(context.applicationContext)
    }

    /**
     * Contravariant in T, so a Callback<Any> such as EmptyCallback can be passed where a
     * Callback<List<*>> or Callback<ParutionMapper> is expected.
     */
    interface Callback<in T> {
        fun onSuccess(model: T?)
        fun onError(message: String?)
    }

    /**
     * Open no-op implementation, so a subclass overrides only the branch it needs.
     */
    open class EmptyCallback : Callback<Any> {
        override fun onError(message: String?) {}

        override fun onSuccess(model: Any?) {}
    }

    /**
     * Supplies an empty onSubscribe so subclasses implement only onSuccess and onError; the
     * Disposable is not kept.
     */
    abstract class BaseSingleObserver<T> : SingleObserver<T> {
        override fun onSubscribe(disposable: Disposable) {}
    }


    /**
     * Wraps each type's normal adapter in NullSafeJsonAdapter, which also gets the JsonElement
     * adapter. Gson's nullSafe then reads JSON null as null and writes null values as JSON null
     * without reaching the wrapper.
     */
    internal class GsonTypeAdapterFactory : TypeAdapterFactory {

        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
            // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
            // otherwise have used instead of recursing into itself.
            val delegate = gson.getDelegateAdapter(
                    this,
                    type
            )
            val elementAdapter = gson.getAdapter(JsonElement::class.java)
            return NullSafeJsonAdapter(delegate, elementAdapter).nullSafe()
        }

    }

    /**
     * Set through the companion's create, and empty until then.
     */
    @JvmField
    var sourceId = ""

    /**
     * Built on the first read of .value, which happens when api is first created.
     */
    private val okHttpClient = lazy(HttpClientProvider(this, context))

    /**
     * Created on first access. A non-null elisa.server.url system property overrides the base URL,
     * with a slash appended because Retrofit requires base URLs ending in '/'. Otherwise the
     * environment name picks one of three hosts, and any name other than development or staging
     * gets the last one. The choice is made once, so later changes to apiProvider do not move an
     * api that is already built.
     */
    internal val api: ElisaApi by lazy {
        Retrofit.Builder()
                // base url depends on the configured environment
                .baseUrl(System.getProperty("elisa.server.url")?.let { "$it/" } ?: when (apiProvider.value.name) {
                    "development" -> "https://dev-api.shop.example/"
                    "staging" -> "https://integration-api.shop.example/"
                    else -> "https://api.shop.example/"
                })
                .client(okHttpClient.value)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson.value))
                .build()
                .create(ElisaApi::class.java)
    }

    /**
     * Downloads the catalog and rebuilds the cached sections and issues from it. Each titre adds
     * its excluded ids to one list, and each of its tags becomes one section whose parutions
     * become Issues linked to it. For example, one titre with two tags holding three parutions
     * each gives two sections and six issues. CheckResult is suppressed because the returned
     * Disposable is dropped.
     */
    @SuppressLint("CheckResult")
    fun requestCatalogTitles() {
        // A call made while a previous one is pending returns at once, and no event is broadcast
        // for it.
        if (inProgress) {
            return
        } else {
            inProgress = true

            // The 500 ms delay postpones handling of the successful response, not the request
            // itself.
            api.getCatalog(apiProvider.value.stage).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(
                            { catalog ->
                                contextRef?.get()?.run {

                                    val filteredTitreList = arrayListOf<TitreMapper?>()
                                    val filteredParutionList = arrayListOf<Issue>()
                                    val filteredExclusion : ArrayList<String> = arrayListOf()
                                    // A null titres, tags or excluded list simply contributes
                                    // nothing.
                                    catalog.titres?.forEach { titre ->

                                        filteredExclusion.addAll(titre.excluded ?: emptyList())

                                        titre.tags?.forEach { tag ->

                                                val sectionTag = TitreMapper.fromTitre(
                                                        titre = titre,
                                                        tag = tag
                                                )

                                                // sectionTagId ties each issue to the section of the
                                                // tag it came from. A null parutions list adds no
                                                // issues, but the section itself is still added.
                                                tag.parutions?.map {
                                                    ParutionMapper.fromParution(it)
                                                            .apply { this.sectionTagId = sectionTag.idValue }

                                                }?.let {
                                                    filteredParutionList.addAll(it)
                                                }

                                                    filteredTitreList.add(sectionTag)
                                        }
                                    }

                                    Log.i(tag, "response : filter catalog -> ${filteredTitreList}")


                                    // sections cached locally that are no longer in the catalog
                                    val removed = IssueRepository.getInstance(this)
                                            .sections
                                            .filter { section ->
                                            filteredTitreList
                                                    .find { it?.idValue == section.idValue } == null  }

                                    // The exclusions from every titre go out in one call,
                                    // duplicates included.
                                    IssueRepository.getInstance(this)
                                            .excludeProducts(filteredExclusion)

                                    // The upsert runs asynchronously on io threads and reports to
                                    // InsertedListConsumer, so it may finish after hideSections
                                    // and syncIssues below have been called.
                                    IssueRepository.getInstance(this)
                                            .also {repo ->
                                                repo.dataStore.upsert(filteredTitreList).toObservable().subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.io())
                                                        .subscribe(
                                                                InsertedListConsumer(repo)
                                                        )
                                            }

                                    // Receives the sections missing from the new catalog, which is
                                    // an empty list when every cached section is still listed.
                                    IssueRepository.getInstance(this).hideSections(removed)

                                    IssueRepository.getInstance(this).syncIssues(
                                            filteredParutionList
                                    )
                                }

                                // notifyEvent also needs the context, so with a cleared reference
                                // no broadcast goes out, but inProgress is still reset.
                                notifyEvent("BROADCAST_REST_CATALOG_OK")
                                inProgress = false
                            },
                            { err ->

                                Log.e(tag, "err : ${err.message}")

                                // Listeners learn of the failure, and clearing the flag lets the
                                // next call retry.
                                notifyEvent("BROADCAST_REST_CATALOG_KO")

                                inProgress = false
                            }
                    )
        }
    }

    /**
     * Starts the guarded titles request, then always sends the products request. Its result goes
     * to ProductsConsumer and its failure to ErrorLogConsumer, both given this service.
     */
    @SuppressLint("CheckResult")
    fun requestCatalog() {
        requestCatalogTitles()

        // Unlike requestCatalogTitles, this has no in-progress guard, so repeated calls each send a
        // request.
        api.getProducts(apiProvider.value.stage).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        ProductsConsumer(this)
                        ,
                        ErrorLogConsumer(this)
                )
    }

    /**
     * Delivers page images for an issue, from cache when it can. Nothing happens when the context
     * is gone, and branches that only log never call the callback.
     */
    fun fetchIssue(hashParution: String, callback: Callback<List<*>>?) {

        contextRef?.get()?.run {
            IssueRepository.getInstance(this).findIssue (hashParution)
                    .also {cache ->
                        val expiry = if (cache == null) 0L else cache.proxy.get(Issue.TOKEN_EXPIRY).toLong()

                        val now = Calendar.getInstance(Locale.getDefault()).timeInMillis

                        val token = IssueManager.getPageImages(cache)

                        // For example, expiry 10000 and now 9000 give 1000, which is not negative,
                        // so a non-empty image list is returned without any request.
                        if (expiry - now >= 0 && token.isNotEmpty()) {
                            callback?.onSuccess(token)
                        } else {
                            // Only the purchase-type 2 branch uses the receipt.
                            val receipt = IssueManager.getReceipt(cache)

                            // purchase type stored with the issue
                            val patterns = cache?.getPurchaseType()

                            // Type 1 asks for a free ticket, type 2 resubmits the stored receipt
                            // and type 3 posts the stored credentials. A null cache or any other
                            // type only logs.
                            when {
                                patterns == 1 -> {

                                    fetchParution(hashParution, callback)
                                }

                                patterns == 2 -> {

                                    if (!TextUtils.isEmpty(receipt?.productId)) {
                                        // The not-null assertion holds because TextUtils.isEmpty
                                        // treats a null productId, including one from a null
                                        // receipt, as empty.
                                        submitReceipt(hashParution, receipt!!, callback)
                                    } else {
                                        Log.e(tag, "purchase type store but no productId: $hashParution - $receipt")
                                    }
                                }

                                patterns == 3 -> {

                                    // With no stored credentials, nothing is requested and the
                                    // callback is not called.
                                    Providers.credentialStore.getCredentials(this)
                                            ?.also {
                                                handleTicket(hashParution, api.postPrismashopTicket(apiProvider.value.stage, hashParution, it), callback)
                                            }

                                }
                                else -> {
                                    Log.e(tag, "purchase can't be refreshed: $hashParution")
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Requests a free ticket for the issue and stores its token and expiry with the issue. It then
     * chains into requestParutionByToken, passing the callback as zip callback and no pages
     * callback. Only a failure of the ticket request reaches onError here; later failures go to
     * ParutionErrorHandler.
     */
    @SuppressLint("CheckResult")
    fun fetchParution(hashParution: String, callback: Callback<List<*>>?) {
        api.getFreeTicket(apiProvider.value.stage, hashParution)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ token ->
                    Log.w(tag, "success token: $token")

                    contextRef?.get()?.run {
                        // The token is stored before the pages are requested, so a later
                        // fetchIssue can reuse it.
                        IssueRepository.getInstance(this)
                                .setIssueToken(hashParution, token.expireDate, token.token, 2)
                    }

                    // Runs even when the context is gone and the token could not be stored.
                    requestParutionByToken(token.token, callback, null)
                },
                        { err ->
                            Log.i(tag, "error token: $err")
                            callback?.onError(err.message)
                        }
                )
    }

    /**
     * Posts the receipt to get a ticket for the issue, and handleTicket processes it the same way
     * as on the credential path in fetchIssue.
     */
    fun submitReceipt(hashParution: String, receipt: Receipt, callback: Callback<List<*>>?) {
        handleTicket(hashParution, api.postReceiptTicket(apiProvider.value.stage, hashParution, receipt), callback)
    }

    /**
     * Subscribes the given ticket Single, passing a success to TicketConsumer with the issue id
     * and a failure to TicketErrorConsumer. Retrofit's Single does not start until this subscribe,
     * so the request itself runs on an io thread.
     */
    @SuppressLint("CheckResult")
    private fun handleTicket(issue: String, tokenSingle: Single<Ticket>, callback: Callback<List<*>>?) {
        tokenSingle
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(TicketConsumer(this, issue, callback), TicketErrorConsumer(this, callback))
    }

    /**
     * Looks up the issue by ticket token. Both handlers receive both callbacks, so a caller passes
     * null for the one it does not need, as fetchParution does for pagesCallback.
     */
    fun requestParutionByToken(ticketToken: String, zipCallback: Callback<List<*>>?, pagesCallback: Callback<List<*>>?) {
        api.getParutionByToken(apiProvider.value.stage, ticketToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(ParutionHandler(this, zipCallback, pagesCallback), ParutionErrorHandler(this, zipCallback, pagesCallback))
    }

    /**
     * Posts all receipts in one request. RightsHandler gets the same receipts alongside the
     * response, while RightsErrorHandler gets only the callback.
     */
    @SuppressLint("CheckResult")
    fun fetchRights(receipts: Receipts, callback: Callback<List<Issue>>?) {
        Log.i(tag, "fetch rights for $receipts")
        api.postGetAllRights(apiProvider.value.stage, receipts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(RightsHandler(this, receipts, callback), RightsErrorHandler(this, callback))
    }


    /**
     * Downloads the carousel and replaces the cached slides only when they differ.
     */
    @SuppressLint("CheckResult")
    fun fetchCarousel() {
        api.getCarousel(apiProvider.value.stage)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        { carousel ->
                            Log.w(tag, "carousel: $carousel")

                            contextRef?.get()?.run {
                                IssueRepository.getInstance(this).apply {

                                    // Each remote slide keeps only its mobile image and its
                                    // action.
                                    val slides = carousel.slides.map {
                                        SlideImageMapper.createSlide(it.images.mobile, it.action)
                                    }


                                    // Sorting both lists by hash code makes the comparison ignore
                                    // order, so the same slides in another order count as
                                    // unchanged. Equality still rests on the slide type's equals,
                                    // and lists of different length never match.
                                    if (carouselItems.sortedBy { it.hashCode() } == slides.sortedBy { it.hashCode() }) {
                                        Log.e(tag, "no modification in carousel")

                                    } else {
                                        // The transaction is subscribed with no handlers, and the
                                        // OK event below does not wait for it to finish.
                                        dataStore.runInTransaction(UpsertSlidesFunction<BlockingEntityStore<Persistable>, Any>(this, slides))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .subscribe()
                                    }
                                }
                            }
                            // Sent whether or not the slides changed.
                            notifyEvent("BROADCAST_REST_CAROUSEL_OK")
                        },
                        { err ->
                            Log.i(tag, "error carousel: $err")
                            notifyEvent("BROADCAST_REST_CAROUSEL_KO")
                        })
    }

    /**
     * Requests the server status; StatusHandler and StatusErrorHandler act on the result with
     * access to this service.
     */
    @SuppressLint("CheckResult")
    fun fetchStatus() {
        api.getStatus(apiProvider.value.stage)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(StatusHandler(this), StatusErrorHandler(this))
    }


    /**
     * Broadcasts through Providers.broadcaster with no extra data; nothing is sent once the
     * context reference is cleared.
     */
    internal fun notifyEvent(event: String) {
        contextRef?.get()?.run {
            Providers.broadcaster.sendBroadcast(this, event, null)
        }
    }

    companion object {

        /**
         * Assigned on the first getInstance call; the private setter leaves getInstance as the
         * only writer.
         */
        var instance: PurchaseService? = null
            private set

        val TAG = "TAG-${PurchaseService::class.java.simpleName}"

        /**
         * Because it is a var it can be replaced. It is read when api is first built and by the
         * fromJson and toJson helpers below.
         */
        @JvmField
        var gson: Lazy<Gson> = lazy(ApiGsonProvider.API_GSON_PROVIDER)

        /**
         * Written by create before the shared instance is fetched.
         */
        @JvmField
        var environment = "production"

        /**
         * Supplies the environment name that picks the base URL and the stage passed to every API
         * call; it is evaluated on the first read of .value.
         */
        internal var apiProvider: Lazy<ApiEnvironment> = lazy(EnvironmentProvider.ENVIRONMENT_PROVIDER)

        /**
         * Builds the service from the application context on the first call and returns that same
         * one afterwards. Later context arguments are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): PurchaseService {
            var instance = this.instance
            if (instance == null) {
                instance = PurchaseService(context.applicationContext)
                this.instance = instance
            }
            return instance
        }


        /**
         * Sets the environment first, then stores sourceId on the shared instance, creating it if
         * needed. A later call overwrites both values but reuses the instance, whose api, once
         * built, keeps its base URL.
         */
        fun create(context: Context, environment: String, sourceId: String) {
            this.environment = environment
            PurchaseService.getInstance(context).sourceId = sourceId
        }


        /**
         * The Type overload handles generic types, such as lists, that a Class cannot describe;
         * both overloads use the shared Gson.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun fromJson(string: String, type: Type): Any {
            return gson.value.fromJson(string, type)
        }

        @Suppress("UNCHECKED_CAST")
        internal fun fromJson(string: String, clazz: Class<*>): Any {
            return gson.value.fromJson(string, clazz)
        }

        internal fun toJson(any: Any): String {
            return gson.value.toJson(any)
        }

        /**
         * Serializes a receipt with the shared Gson, the same one the API converter uses, so the
         * string matches the JSON sent in requests.
         */
        fun encodeReceipt(receipt: Receipt) = toJson(receipt)
    }

}
