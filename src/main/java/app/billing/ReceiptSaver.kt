/*
 * Receives the combined purchase list and, while the context is still held, sends one receipt per
 * purchase for syncing. It then passes the list to the manager.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.service.RequestTaskService
import io.reactivex.functions.Consumer

class ReceiptSaver<T> (val task : PurchaseSyncTask) : Consumer<T> {

    override fun accept(t: T) {

        val purchases = t as List<Purchase>
        purchases?.let {
            task.manager.contextRef.get()?.let {
                RequestTaskService.syncReceipts(it, purchases.map { Receipt.createFrom(it) })
            }
            // This runs even when the context is gone and no receipts were sent.
            task.manager.handlePurchases(purchases,false,false)
        }
    }
}
