package app.billing

import android.app.Activity
import android.content.Context
import app.data.cache.sync.IssueRepository
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.telsanex.elisa.data.network.model.Receipt
import java.lang.ref.WeakReference

/**
 * Google Play Billing hub: connects the client when a task needs it and runs the task once
 * connected (BillingStateListener).
 */
class BillingManager {

    val logTag = "TAG-" + BillingManager::class.java.simpleName

    var connected = false

    lateinit var billingClient: BillingClient

    var contextRef = WeakReference<Context>(null)

    fun initialize(context: Context) {
        billingClient = BillingClient.newBuilder(context.applicationContext).setListener(PurchaseUpdateListener(this)).build()
        connected = false
        refresh(context)
    }

    /**
     * Prices the paid issues, sends the purchase history to the server and consumes the in-app
     * purchases.
     */
    fun refresh(context: Context) {
        contextRef = WeakReference(context.applicationContext)
        execute(ProductSyncTask(this))
        execute(RefreshTask(this))
    }

    fun launchPurchaseFlow(sku: String, skuType: String, activity: Activity, issueId: String?) {
        execute(PurchaseFlowLauncher(this, sku, skuType, activity))
    }

    fun checkSubscriptions() {
        execute(PurchaseSyncTask(this))
    }

    fun queryPurchases() {
        execute(InAppQueryTask(this))
    }

    private fun execute(task: Runnable) {
        if (connected) task.run() else billingClient.startConnection(BillingStateListener(this, task))
    }

    /**
     * Stores each purchase's receipt on its issue. A new purchase (notify) is reported, and with
     * postReceipt an issue's receipt is posted to the server for its ticket; a subscription (no
     * issue has its product id) is reported done and the purchase history is sent again.
     */
    fun handlePurchases(purchases: List<Purchase>?, notify: Boolean, postReceipt: Boolean) {
        val context = contextRef.get() ?: return
        val repository = IssueRepository.getInstance(context)
        purchases?.forEach { purchase ->
            val receipt = Receipt.createFrom(purchase)
            val issue = repository.allIssues.firstOrNull { it.productId == purchase.sku }
            if (issue != null) {
                repository.applyReceipt(issue, receipt)
                if (notify) Providers.broadcaster.sendPurchasePost(context, issue.id)
                if (postReceipt) PurchaseService.getInstance(context).submitReceipt(issue.id, receipt, ProductReceiverNotifier(issue, this, purchase))
            } else if (notify) {
                Providers.broadcaster.sendSubscriptionDone(context)
                if (postReceipt) checkSubscriptions()
            }
        }
    }
}
