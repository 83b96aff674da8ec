/*
 * Announces issue download, purchase and subscription events as in-process broadcasts through
 * LocalBroadcastManager. Every send method builds a map of String extras and hands it to
 * sendBroadcast, which turns the action name into an Intent and copies each entry in as a string
 * extra. The loading and assemble events first look the issue up in IssueRepository and send
 * nothing when it is unknown. The notify methods are aliases for the unzip, issue-done and
 * assemble events.
 */
package app.data.manager

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import java.util.Collections

class BroadcastSender {

  private val TAG = "TAG-" + BroadcastSender::class.java.simpleName

  /**
   * Receivers read the issue from the "issueId" extra; the action string is the only thing that
   * tells these single-extra events apart.
   */
  fun sendPagesDone(context : Context, issueId : String) {
    val params = Collections.singletonMap("issueId", issueId)
    sendBroadcast(context, "BROADCAST_PAGES_DONE", params)
  }

  fun sendIssueDone(context : Context, issueId : String) {
    val params = Collections.singletonMap("issueId", issueId)
    sendBroadcast(context, "BROADCAST_DONE", params)
  }


  fun sendPurchaseDone(context : Context, issueId : String) {
    val params = Collections.singletonMap("issueId", issueId)
    sendBroadcast(context, "BROADCAST_PURCHASE_DONE", params)
  }

  fun sendPurchaseError(context : Context, issueId : String) {
    val params = Collections.singletonMap("issueId", issueId)
    sendBroadcast(context, "BROADCAST_PURCHASE_ERROR", params)
  }

  fun sendPurchasePost(context : Context, issueId : String) {
    val params = Collections.singletonMap("issueId", issueId)
    sendBroadcast(context, "BROADCAST_PURCHASE_POST", params)
  }

  /**
   * Carries no extras, so receivers get only the action.
   */
  fun sendSubscriptionDone(context : Context) {
    val params = emptyMap<String, String>()
    sendBroadcast(context, "BROADCAST_SUBSCRIPTION_DONE", params)
  }

  fun sendLoading(context : Context, issuePage : IssuePage) {
    val issueRepository = IssueRepository.getInstance(context)
    // An issueId the repository does not know ends the call here, so no loading event is sent for
    // it.
    val parution = issueRepository.findIssue(issuePage.issueId) ?: return
    // Stored issues use getIssueProgress and others getPreviewProgress. The percentage is sent under the
    // "percent" extra.
    val progress = if (IssueManager.isIssueStored(context, issuePage.issueId))
      IssueManager.getIssueProgress(context, parution)
    else
      IssueManager.getPreviewProgress(context, parution)

    // Every value travels as a string; page number 3 arrives as "3", so receivers must parse
    // pageNumber and percent back into numbers.
    sendBroadcast(context,
        "BROADCAST_LOADING",
        mapOf("issueId" to issuePage.issueId,
            "pageNumber" to issuePage.pageNumber.toString(),
            "percent" to progress.toString(),
            "pageUrl" to issuePage.pageUrl))
  }

  fun sendAssemble(context : Context, issueId : String, pageNumber : Int) {
    val issueRepository = IssueRepository.getInstance(context)
    // The lookup only acts as a gate: an unknown issueId means no assemble event is sent.
    val parution = issueRepository.findIssue(issueId) ?: return

    sendBroadcast(context,
        "BROADCAST_ASSEMBLE",
        mapOf("issueId" to issueId,
            "pageNumber" to pageNumber.toString()))
  }

  fun sendUnzip(context : Context, issueId : String, filename : String) {
    sendBroadcast(context,
        "BROADCAST_UNZIP",
        mapOf("issueId" to issueId,
            "filename" to filename))
  }


  /**
   * Each notify method forwards its arguments unchanged to the matching send method.
   */
  fun notifyFileExtracted(context : Context, issueId : String, filename : String) = sendUnzip(context, issueId, filename)

  fun notifyIssueUpdated(context : Context, issueId : String) = sendIssueDone(context, issueId)

  fun notifySpreadAssembled(context : Context, issueId : String, pageNumber : Int) = sendAssemble(context, issueId, pageNumber)

  /**
   * A null params map sends the bare action with no extras.
   */
  fun sendBroadcast(context : Context, action : String, params : Map<String, String>?) {
    val intent = Intent(action)
    params?.entries?.forEach { intent.putExtra(it.key, it.value) }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }

}
