package app.detail.action

import android.util.Log
import app.data.cache.model.Issue
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class IssueUpdateConsumer constructor(val activity: IssueDetailActivity): Consumer<ReactiveResult<Issue>> {
    override fun accept(issueLocalDataChangeEvent: ReactiveResult<Issue>) {
        // Events that carry no issue are ignored.
        var issue: Issue? = issueLocalDataChangeEvent.firstOrNull() ?: return

        val logTag = activity.TAG
        val logMessage = "update issue data ${activity.issue} - $issue"
        Log.e(logTag, logMessage)

        activity.populateIssue()
        activity.onStartLoading()

        // Tracking fires once per pending load, and clearing the flag stops later updates from
        // tracking again.
        if (activity.pendingLoad) {
            activity.trackIssueView()

            activity.pendingLoad = false
        }
    }
}
