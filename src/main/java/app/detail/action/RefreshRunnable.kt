package app.detail.action

/**
 * Wraps updateAccessViews so it can be posted or scheduled as a Runnable.
 */
class RefreshRunnable constructor(val activity: IssueDetailActivity): Runnable {
    override fun run() {
        activity.updateAccessViews()
    }

}
