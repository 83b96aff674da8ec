/*
 * Combines the in-app and subscription purchase histories into one list, with in-app purchases
 * first. It then gives the list to ReceiptSaver and sends any error to PurchaseSyncErrorLogger.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PurchaseSyncTask(val manager:BillingManager) : Runnable{

    override fun run() {
        val inappSrc = Single.fromPublisher(InAppPurchaseSource<Purchase>(this))
        val subSrc = Single.fromPublisher(SubsPurchaseSource<Purchase>(this))
        // zip emits only after both sources have each produced their single list.
        Single.zip(inappSrc, subSrc, ListZipper)
                .doOnSuccess(ReceiptSaver(this)).doOnError(PurchaseSyncErrorLogger(this)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe()
    }
}
