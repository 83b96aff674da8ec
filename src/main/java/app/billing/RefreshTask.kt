/*
 * Rechecks subscriptions on the manager first, then queries purchases.
 */
package app.billing

class RefreshTask(val manager:BillingManager) : Runnable{
    override fun run() {
        manager.checkSubscriptions()
        manager.queryPurchases()
    }
}
