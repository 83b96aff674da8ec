/*
 * On each query emission, re-reads the flagged items from the repository and compares their IDs
 * with the presenter's list; when they differ, replaces that list and refreshes the fragment's
 * adapter.
 */
package app.subscriptions.ui

import android.util.Log
import app.data.cache.sync.IssueRepository
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class ProductsChangeListener<T>(private val presenter: SubscriptionsPresenterImpl) : Consumer<T> {
    override fun accept(t: T) {
        val products = t as ReactiveResult<*>

        Log.d(presenter.tag, "update products data $products")
        val context = presenter.context
        if (context != null) {
            val flaggedItems = IssueRepository.getInstance(context).getFlaggedItems()
            // IDs are sorted so that order alone never triggers a refresh; changes to fields other
            // than id do not either.
            val oldProductIds = presenter.subscriptions.map { it.id }.sorted()
            val newProductIds = flaggedItems.map { it.id }.sorted()
            if (oldProductIds != newProductIds) {
                presenter.subscriptions.clear()
                presenter.subscriptions.addAll(flaggedItems)
                (presenter.view as SubscriptionsFragment).refreshAdapter()
            }

        }
    }
}
