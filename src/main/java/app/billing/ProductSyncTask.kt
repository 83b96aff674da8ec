/*
 * Loads store prices for paid issues. It runs only when the billing client is ready and the
 * context is still held. It gathers the product ids of non-free issues, queries their SKU details
 * on the io scheduler, saves the prices through SkuDetailsSaver and logs any failure.
 */
package app.billing

import app.data.cache.sync.IssueRepository
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProductSyncTask(val manager:BillingManager) : Runnable{

    override fun run() {
        if (manager.billingClient.isReady()) {
            manager.contextRef.get()?.let {
                // For example, issue A (free) and issue B (paid, product p1) give [p1].
                val productIds = IssueRepository.getInstance(it).issueMap.values.filter { !it.free }.map{it.productId}
                // With no paid issues, no query runs.
                if (!productIds.isEmpty()){
                    Single.fromPublisher(SkuDetailsSource<SkuDetails>(productIds, manager))
                            .doOnSuccess(SkuDetailsSaver(manager)).doOnError(SkuDetailsErrorLogger(manager)).observeOn(Schedulers.computation())
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                }
            }
        }
    }
}
