/*
 * Turns the result of a free-issue fetch into a broadcast tagged with the issue id. Any error
 * becomes a purchase error and success becomes purchase done.
 */
package app.detail.action

import app.data.cache.model.Issue
import app.data.manager.Providers
import app.elisa.service.PurchaseService

class PurchaseCallback constructor(val issue: Issue, val listener: BuyClickListener) : PurchaseService.Callback<List<*>> {
    override fun onError(message: String?) {
        Providers.broadcaster().sendPurchaseError(listener.activity, issue.id)
    }

    override fun onSuccess(model: List<*>?) {
        Providers.broadcaster().sendPurchaseDone(listener.activity, issue.id)
    }

}
