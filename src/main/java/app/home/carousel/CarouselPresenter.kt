/*
 * Keeps the home screen's sections and carousel banners in step with the local issue repository.
 * The constructor hands itself to the view and copies both lists. start listens for catalog and
 * carousel broadcasts and subscribes to changes in stored issues and carousel items. Both paths
 * end in refreshIfChanged, which replaces a list only when its keys differ and then asks the
 * fragment to redraw. destroy unregisters the receiver and disposes the subscriptions.
 */
package app.home.carousel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import app.data.cache.sync.IssueRepository
import app.data.cache.model.CarouselItem
import app.data.cache.model.Issue
import app.data.cache.model.SectionTagEntity
import app.elisa.service.PurchaseService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CarouselPresenter (service : PurchaseService, val view : HomeContract, context: Context?) : HomePresenter {

    private lateinit var catalogReceiver: BroadcastReceiver
    private lateinit var filter: IntentFilter
    val tag = this.javaClass.simpleName
    /**
     * The application context is kept rather than the one passed in. When it is null, no lists are
     * loaded and start and refreshIfChanged do nothing.
     */
    private val context = context?.applicationContext
    val sections = ArrayList<SectionTagEntity>()
    val banners = ArrayList<CarouselItem>()
    private val subscriptions = ArrayList<Disposable>()

    init {

        // The lists are still empty when the view receives the presenter.
        view.onResult(this)
        this.context?.let {
            sections.clear()
            sections.addAll(IssueRepository.getInstance(it).sections)
            banners.clear()
            banners.addAll(IssueRepository.getInstance(it).carouselItems)
        }
    }


    /**
     * With a context, call only after start, since catalogReceiver is assigned there.
     */
    override fun destroy() {
        context?.let {

            LocalBroadcastManager.getInstance(it).unregisterReceiver(catalogReceiver)
        }
        for (subscription in subscriptions) {
            subscription.dispose()
        }
        subscriptions.clear();

    }


    override fun start() {
        context?.let {

            val filter = IntentFilter()
            filter.addAction("BROADCAST_REST_CAROUSEL_OK")
            filter.addAction("BROADCAST_REST_CAROUSEL_KO")
            filter.addAction("BROADCAST_REST_CATALOG_OK")
            filter.addAction("BROADCAST_REST_CATALOG_KO")
            this.filter = filter
            catalogReceiver = CatalogBroadcastReceiver(it, this)
            LocalBroadcastManager.getInstance(it).registerReceiver(catalogReceiver, this.filter)
        }

        context?.let {

            // Each query result is debounced by 500 ms, so a burst of writes yields one refresh,
            // and delivered on the main thread, where the view may be updated.
            subscriptions.add(IssueRepository.getInstance(it).dataStore.select(Issue::class.java).get().observableResult()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IssuesUpdateConsumer(this)))
            subscriptions.add(IssueRepository.getInstance(it).dataStore.select(CarouselItem::class.java).get().observableResult()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CarouselUpdateConsumer(this)))
        }
    }

    // Reloads sections and banners, and updates the view when their keys changed
    fun refreshIfChanged() {
        context?.let {
            val sections = IssueRepository.getInstance(it).sections
            val banners = IssueRepository.getInstance(it).carouselItems

            var invalidate = false
            // Keys are compared sorted, so order is ignored: old ids [3, 1] and new [1, 3] count
            // as equal and nothing is replaced.
            val oldSections = this.sections.map { it.idValue }.sorted()
            val sourceSections = sections.map { it.idValue }.sorted()
            if (oldSections != sourceSections) {

                invalidate = true
                this.sections.clear()
                this.sections.addAll(sections)
            }
            // Banners are keyed only by foreground image, with null read as "", so changes to
            // other fields leave the list as it is.
            val oldBanners = this.banners.map { it.foregroundImage?: "" }.sorted()
            val sourceBanners = banners.map { it.foregroundImage?: "" }.sorted()
            if (oldBanners != sourceBanners) {

                invalidate = true
                this.banners.clear()
                this.banners.addAll(banners)
            }

            // The redraw happens once even when both lists changed, and the cast requires the view
            // to be a HomeFragment.
            if (invalidate) {

                (view as HomeFragment).updateContent()
            }
        }
    }


}
