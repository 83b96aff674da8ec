/*
 * Reacts to each query result about issue changes. An empty result is ignored. Otherwise the
 * activity repopulates the issue and restarts loading.
 */
package app.detail.action

import app.data.cache.model.Issue
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class IssueUpdateConsumer constructor(val activity: IssueDetailActivity): Consumer<ReactiveResult<Issue>> {
    override fun accept(issueLocalDataChangeEvent: ReactiveResult<Issue>) {
        var issue: Issue? = issueLocalDataChangeEvent.firstOrNull() ?: return

        IssueDetailActivity.getLogTag(activity)
        val logMessage = "update issue data ${activity.issue} - $issue"

        activity.populateIssue()
        activity.onStartLoading()

        // When a load is pending, the issue is tracked once. The flag is then cleared, so later
        // updates do not track it again.
        if (IssueDetailActivity.isPendingLoad(activity)) {
            IssueDetailActivity.trackCurrentIssue(activity)

            IssueDetailActivity.setPendingLoad(activity, false)
        }
    }
}
