/*
 * Writes each store price into the matching cached issue. The issue is looked up by product id in
 * the repository's data store and then handed to runRequest. Each detail is skipped if the context
 * is no longer held.
 */
package app.billing

import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import com.android.billingclient.api.SkuDetails
import io.reactivex.functions.Consumer

class SkuDetailsSaver<T>(val manager:BillingManager) : Consumer<T> {

    override fun accept(t: T) {

        val skuDetails = t as List<SkuDetails>?

        skuDetails?.forEach { details ->

            manager.contextRef.get()?.let{ context ->

                val repository = IssueRepository.getInstance(context)
                // Only the first issue with that product id is updated; a sku with no matching
                // issue is skipped.
                val pricedIssue = repository.dataStore.select(Issue::class.java).where(Issue.PRODUCT_ID.eq(details.sku)).get().firstOrNull()
                // The price is set first, then runRequest receives the issue together with the
                // PRICE property.
                pricedIssue?.proxy?.set(Issue.PRICE, details.price)
                pricedIssue?.let {
                    repository.runRequest(it, Issue.PRICE)
                }
            }
        }
    }
}
