/*
 * Error handler for an issue's fetch: it logs the failure and starts RequestTaskService for the
 * issue. For an IOException, it first clears the issue's token, sets the token expiry to 0 and
 * clears the assets, then writes those three fields through runRequest.
 */
package app.download

import android.content.Context
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.service.RequestTaskService
import io.reactivex.functions.Consumer
import java.io.IOException

class FetchErrorHandler(private val context: Context, private val issueId: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(IssueLoader.TAG, "error " + t)
        Log.e(IssueLoader.TAG, "will retry later ...")
        // Non-IO errors and unknown issue ids skip the reset but still start the service.
        if (t is IOException) {
            val repository = IssueRepository.getInstance(context)
            val issue = repository.findIssue(issueId)
            if (issue != null) {
                issue.values.set(Issue.TOKEN, null)
                issue.values.set(Issue.TOKEN_EXPIRY, 0L)
                issue.values.set(Issue.ASSETS, null)
                repository.runRequest(issue, Issue.TOKEN, Issue.TOKEN_EXPIRY, Issue.ASSETS)
            }
        }

        RequestTaskService.start(context, issueId)
    }

}
