/*
 * Handles the buy button on the issue detail screen in one of three ways. A free issue is tracked,
 * its id is added to a saved set of free ids, and its data is fetched with a PurchaseCallback that
 * reports done or error. An issue with a product id goes to the billing purchase flow. Any other
 * issue only shows a snackbar.
 */
package app.detail.action

import android.preference.PreferenceManager
import android.support.design.widget.Snackbar
import android.text.TextUtils
import android.view.View
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import app.resources.ViewIds
import analytics.Analytics
import app.download.IssueLoader
import com.telsanex.elisa.data.network.service.RequestTaskService
import java.util.HashSet

class BuyClickListener(val activity: IssueDetailActivity) : View.OnClickListener {


    override fun onClick(v: View?) {
        // When no issue is loaded, the click does nothing.
        var issue = activity.issue ?: return

        if (issue.free) {
            // non buy, action entrée gratuite
            val info = activity.getScreenInfoLazy()?.value
            if (info != null) {
                Analytics.trackEvent(info, "magazine", "buy-free", "${activity.issue?.title} n${activity.issue?.number}", null)
            }

            // Any running load for this issue is cancelled before the issue is marked free.
            IssueLoader.cancelLoad(issue.id)

            // ajout de l'id aux parutions gratuites enregistrées
            val repository = IssueRepository.getInstance(activity)
            val freeId = issue.id!!
            // The id is stored only while the repository still holds a live context; the fetch
            // below runs in either case.
            repository.contextRef?.get()?.let { context ->
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // A new HashSet is needed because the set returned by getStringSet must not be
                // changed in place.
                val freeIds = HashSet<String>(preferences.getStringSet("key_free_parutions", emptySet()))
                freeIds.add(freeId)
                preferences.edit().putStringSet("key_free_parutions", freeIds).apply()
                IssueManager.clearCache(freeId)
            }

            PurchaseService.getInstance(activity).fetchParution(issue.id!!, PurchaseCallback(issue, this))

            RequestTaskService.requestIssues(activity, emptyList())

        } else if (!TextUtils.isEmpty(issue.productId)) {
            // non  buy, action achat
            val info = activity.getScreenInfoLazy()?.value
            if (info != null) {
                Analytics.trackEvent(info, "magazine", "buy", "${activity.issue?.title} n${activity.issue?.number}", null)
            }

            // The branch test guarantees that productId is non-empty here.
            Providers.billingManager.launchPurchaseFlow(issue.productId!!, "inapp", activity, issue.id!!)
        } else {
            // The issue is neither free nor priced, so a long snackbar says the product cannot be
            // bought right now.
            Snackbar.make(
                    activity.findViewById(ViewIds.main_coordinator),
                    "Ce produit n'est actuellement pas disponible à l'achat, veuillez réessayer ultérieurement.",
                    Snackbar.LENGTH_LONG).show()
        }
    }
}
