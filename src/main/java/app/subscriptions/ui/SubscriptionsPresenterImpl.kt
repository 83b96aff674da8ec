/*
 * Keeps the offer list it shares with the fragment and ProductsChangeListener. init hands the
 * presenter to the view and fills the list from the repository's flagged items. start watches the
 * database for changes until destroy disposes the subscription.
 */
package app.subscriptions.ui

import android.content.Context
import app.data.cache.model.Offer
import app.data.cache.model.ProductMapper
import app.data.cache.sync.IssueRepository
import app.elisa.service.PurchaseService
import app.reader.tags.TagsPresenterImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SubscriptionsPresenterImpl(purchaseService: PurchaseService,
                                            val view: SubscriptionsView,
                                            context: Context?) : SubscriptionsPresenter {
    val tag = TagsPresenterImpl::class.java.simpleName
    val context = context?.applicationContext
    private var disposable: Disposable? = null
     val subscriptions = mutableListOf<ProductMapper>()

    init {
        view.onResult(this)
        this.context?.let {
            subscriptions.clear()
            subscriptions.addAll(IssueRepository.getInstance(it).getFlaggedItems())
        }
    }
    override fun start() {
        context?.let {

            // Only products whose available-for-sale flag is true are watched.
            val observable = IssueRepository.getInstance(it).dataStore
                    .select(ProductMapper::class.java)
                    .where(Offer.AVAILABLE_FOR_SALE.eq(true)).get().observableResult()
            // A 500 ms debounce collapses a burst of store changes into one check, and delivery on
            // the main thread lets the listener touch the adapter.
            disposable = observable.debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProductsChangeListener(this))
        }

    }

    override fun destroy() {
        disposable?.dispose()
    }

}
