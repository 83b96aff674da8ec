/*
 * Turns issue download broadcasts and server API status broadcasts into calls on an
 * IssueLoadingActivity, which is also the context for alert dialogs. Loading, assembly and
 * completion broadcasts carry an issueId that is looked up in IssueRepository before the callback
 * is told. Status broadcasts build and show an alert whose text and buttons depend on the action.
 * Actions not listed are ignored.
 */
package app.cache.uri

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import unnamed.DismissListener
import unnamed.UpdateDialogClickListener

class IssueBroadcastReceiver internal constructor(@JvmField val callback: IssueLoadingActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "BROADCAST_LOADING" -> {
                val parutionId = intent.getStringExtra("issueId")
                // An id with no stored issue leaves loading broadcasts without effect.
                val currentIssue = IssueRepository.getInstance(context).findIssue(parutionId)

                currentIssue?.let {currentIssue->
                    if (intent.hasExtra("percent")) {
                        // The percent extra must be numeric text; parseInt throws otherwise.
                        val percent = Integer.parseInt(intent.getStringExtra("percent"))
                        this.callback.checkIssue(currentIssue, percent)
                    } else if (intent.hasExtra("pageUrl")) {
                        // With no percent, a page-URL broadcast reports the issue's download
                        // progress instead.
                        this.callback.checkIssue(currentIssue, IssueManager.getInstance().getIssueProgress(context, currentIssue))
                    }
                }
            }
            "BROADCAST_UNZIP" -> this.callback.onIssueUpdated(null, null)
            "BROADCAST_ASSEMBLE" -> {
                val assembledIssueId = intent.getStringExtra("issueId")
                val assembledIssue = IssueRepository.getInstance(context).findIssue(assembledIssueId)
                assembledIssue?.let {
                    // pageNumber must be numeric text; the callback only runs when the issue is
                    // found.
                    val pageNumber = Integer.parseInt(intent.getStringExtra("pageNumber"))
                    callback.onIssueProgress(assembledIssue, pageNumber)
                }
            }
            "BROADCAST_PAGES_DONE", "BROADCAST_DONE" -> {
                val doneIssueId = intent.getStringExtra("issueId")
                val doneIssue = IssueRepository.getInstance(context).findIssue(doneIssueId)
                // The lookup result is passed on even when it is null.
                callback.showDownloadedMessage(doneIssue)
            }
            "BROADCAST_REST_API_MAINTAIN", "BROADCAST_REST_API_OBSOLETE", "BROADCAST_REST_API_DEPRECATED" -> {

                // Defaults used by the maintenance and obsolete cases: a single Ok button and no
                // negative button.
                var message = ""
                var positiveButton = "Ok"
                var negativeButton = ""
                var onClickListener: DialogInterface.OnClickListener? = null
                var cancelListener: DialogInterface.OnClickListener? = null
                // Deprecated asks, in French, whether to update now, with yes and no buttons,
                // using UpdateDialogClickListener with 0. Obsolete says an update is required and
                // shows an Ok button using UpdateDialogClickListener with 1. Maintenance asks the
                // user to retry later, and its Ok button uses DismissListener.DISMISS_1.
                if (intent.action == "BROADCAST_REST_API_DEPRECATED") {
                    message = "Une mise à jour de l'application est disponible, souhaitez-vous l'effectuer immédiatement ?"
                    positiveButton = "Oui"
                    negativeButton = "Non"
                    onClickListener = UpdateDialogClickListener(0, this)
                    cancelListener = DismissListener.DISMISS_0
                } else if (intent.action == "BROADCAST_REST_API_OBSOLETE") {
                    message = "Votre application est obsolète, il est nécessaire d'en effectuer la mise à jour."
                    onClickListener = UpdateDialogClickListener(1, this)
                } else if (intent.action == "BROADCAST_REST_API_MAINTAIN") {
                    message = "Maintenance en cours, veuillez réessayer ultérieurement."
                    onClickListener = DismissListener.DISMISS_1
                } else {
                    positiveButton = ""
                }

                val builder = AlertDialog.Builder(this.callback)
                        .setMessage(message)
                        .setPositiveButton(positiveButton, onClickListener)

                // Only the deprecated case sets cancelListener, so only its dialog gets a negative
                // button.
                cancelListener?.let {
                    builder.setNegativeButton(negativeButton, it)
                }
                builder.create().show()
            }
        }
    }
}
