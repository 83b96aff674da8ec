package app.detail.action

import app.data.cache.model.Issue

class IssueUpdateConsumer<T> constructor(val activity: IssueDetailActivity): d.b.d.f_2<d.c.h.c_2<Issue>> {
    override fun accept(issueLocalDataChangeEvent: d.c.h.c_2<Issue>) {
        // Events that carry no issue are ignored.
        var issue: Issue? = issueLocalDataChangeEvent.l() ?: return

        IssueDetailActivity.getLogTag(activity)
        val logMessage = "update issue data ${activity.issue} - $issue"

        activity.populateIssue()
        activity.onStartLoading()

        // Tracking fires once per pending load, and clearing the flag stops later updates from
        // tracking again.
        if (IssueDetailActivity.isPendingLoad(activity)) {
            IssueDetailActivity.trackCurrentIssue(activity)

            IssueDetailActivity.setPendingLoad(activity, false)
        }
    }
}
