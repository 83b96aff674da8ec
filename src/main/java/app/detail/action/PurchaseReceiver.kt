/*
 * Updates the issue detail screen from purchase broadcasts. It reacts to four actions. Abort and
 * error restore the purchase buttons. Post hides the buttons behind a progress view while the
 * purchase is finalized. Done refreshes the issue and, for the issue on screen, offers a snackbar
 * that can cancel the automatic download. Subscription done closes the subscription dialog.
 */
package app.detail.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.Button
import app.resources.ResourceIds
import app.resources.ViewIds
import analytics.Analytics
import com.telsanex.elisa.data.network.service.RequestTaskService

class PurchaseReceiver constructor(val activity: IssueDetailActivity): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when (intent.action) {
            "BROADCAST_PURCHASE_ABORTED", "BROADCAST_PURCHASE_ERROR" -> {
                // abort

                // a receipt the server refused is told as a failed purchase
                if (intent.action == "BROADCAST_PURCHASE_ERROR") {
                    // Only the error action shows a message. An abort restores the views silently.
                    Snackbar.make(activity.findViewById(ViewIds.main_coordinator), "Une erreur est survenue, veuillez réessayer ultérieurement.", Snackbar.LENGTH_LONG).show()
                }
                // These four view changes undo the ones made for BROADCAST_PURCHASE_POST.
                activity.findViewById<Button>(ViewIds.btn_purchase)?.apply {
                    isEnabled = true
                }
                activity.findViewById<Button>(ViewIds.btn_subscribe)?.apply {
                    isEnabled = true
                }
                activity.findViewById<View>(ViewIds.progress_purchase).apply {
                    visibility = View.INVISIBLE
                }
                activity.findViewById<View>(ViewIds.container_purchase_buttons).apply {
                    visibility = View.VISIBLE
                }
            }
            "BROADCAST_PURCHASE_DONE" -> {
                // The value is null if the sender set no issueId extra.
                var issueId = intent.getStringExtra("issueId")

                // update parution en base
                RequestTaskService.requestIssue(activity, issueId)

                // lancement download automatique
                activity.getScreenInfoLazy()?.value?.let {
                    // The label uses the issue on screen, which can differ from issueId.
                    Analytics.trackEvent(it, "magazine", "download-auto", "${activity.issue?.title} n${activity.issue?.number}", null)
                }

                // The views change only for the issue on screen. For example, done for issue "42"
                // while "42" is shown gives the snackbar; while "7" is shown, only the refresh and
                // tracking happen.
                if (issueId == activity.issue?.id) {
                    activity.updateAccessViews()
                    activity.onStopLoading()

                    var snack = Snackbar.make(activity.findViewById(ViewIds.main_coordinator),
                                            ResourceIds.detail_snack_download,
                                            Snackbar.LENGTH_LONG)

                    // Passing this lets the cancel listener reach the activity through
                    // receiver.activity.
                    var listener: View.OnClickListener = CancelDownloadClickListener(this, issueId)

                    // "Plus tard" means "Later". Tapping it runs CancelDownloadClickListener.
                    snack.setAction("Plus tard", listener)

                    snack.show()
                }
            }
            "BROADCAST_SUBSCRIPTION_DONE" -> {
                // finalization done (abo)
                activity.getSubscriptionDialog()?.dismissInternal(true)

                // This appears whether or not a subscription dialog was open.
                Snackbar.make(activity.findViewById(ViewIds.main_coordinator),
                        ResourceIds.detail_snack_finalize_subscription,
                        Snackbar.LENGTH_SHORT).show()
            }

            "BROADCAST_PURCHASE_POST" -> {
                // pas encore finalise (achat)

                Snackbar.make(activity.findViewById(ViewIds.main_coordinator),
                        ResourceIds.detail_snack_finalize,
                        Snackbar.LENGTH_SHORT).show()

                // The buttons are disabled as well as hidden, so a purchase cannot be started
                // again while one is being finalized.
                activity.findViewById<Button>(ViewIds.btn_purchase)?.apply {
                    isEnabled = false
                }
                activity.findViewById<Button>(ViewIds.btn_subscribe)?.apply {
                    isEnabled = false
                }
                activity.findViewById<View>(ViewIds.container_purchase_buttons).apply {
                    visibility = View.INVISIBLE
                }
                activity.findViewById<View>(ViewIds.progress_purchase).apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
