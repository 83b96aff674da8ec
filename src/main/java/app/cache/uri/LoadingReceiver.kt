/*
 * Turns the fragment's local broadcasts into listener callbacks. Each handled action looks up the
 * issue from the "issueId" extra through IssueRepository. Done is forwarded even when the lookup
 * finds nothing, while loading progress is forwarded only for a found issue. Actions other than
 * these two are ignored.
 */
package app.cache.uri

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager

class LoadingReceiver(private val listener : IssueLoadingFragment<*>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "BROADCAST_DONE" -> {
                // getStringExtra gives null when the "issueId" extra is absent.
                val issueId = intent.getStringExtra("issueId")
                val issue = IssueRepository.getInstance(context).findIssue(issueId)

                // issue may be null here, so onIssueDone overrides must handle a missing issue.
                listener.onIssueDone(issue)
            }
            "BROADCAST_LOADING" -> {
                val issueId = intent.getStringExtra("issueId")
                val issue = IssueRepository.getInstance(context).findIssue(issueId)

                if (issue != null) {
                    when {
                        // "percent" is read as a string and parsed, so a non-numeric value throws.
                        // When both extras are present, percent wins. pageUrl reports the issue's
                        // download progress.
                        intent.hasExtra("percent") -> listener.onIssueProgress(issue, Integer.parseInt(intent.getStringExtra("percent")))
                        intent.hasExtra("pageUrl") -> listener.onIssueProgress(issue, IssueManager.instance.getIssueProgress(context, issue))
                    }
                }
            }
        }
    }
}
