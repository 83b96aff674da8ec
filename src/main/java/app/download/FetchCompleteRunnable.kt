/*
 * Completion action for a page download sequence. For full and preview loads, it checks whether
 * every page is on disk. If so, it broadcasts completion and refreshes the issue's cache and
 * modification time; if not, it queues the issue again. A full load also makes sure the issue's
 * JSON exists, loading it if missing. Finally it drops the task key from IssueLoader's shared
 * loading and disposable collections.
 */
package app.download

import android.content.Context
import android.util.Log
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import io.reactivex.functions.Action

/**
 * Runs when a page fetch sequence completes. Thumbnail loads only clean up; page loads check
 * completion and requeue a short issue.
 */
class FetchCompleteRunnable(private val thumbnails: Boolean, private val preview: Boolean,
                            private val context: Context,
                            private val issueId: String, private val taskKey: String) : Action {
    override fun run() {
        if (!thumbnails) {
            // counted afresh: a count cached by another thread while the last page was written would stay short
            IssueLoader.evictPageCount(issueId)
            // A full load is judged by IssueLoader.isFullyLoaded, while a preview compares the
            // counted pages with the issue's page count.
            if (!preview) {
                if (IssueLoader.isFullyLoaded(context, issueId)) {
                    Log.e(IssueLoader.TAG, "loading done -> notify loading done")
                    Providers.broadcaster.sendPagesDone(context, issueId)
                    IssueManager.instance.clearCache(issueId)
                    IssueManager.instance.touchLastModified(context, issueId)
                    // With all pages present, the issue is announced done only if its JSON is
                    // already downloaded; otherwise loadIssue fetches it.
                    if (IssueLoader.hasDownloadedJson(context, issueId)) {
                        Providers.broadcaster.sendIssueDone(context, issueId)
                    } else {
                        IssueLoader.loadIssue(context, issueId)
                    }
                } else {
                    // For an incomplete full load the percentage is only logged, then the whole
                    // issue is queued again.
                    val percentage = IssueLoader.loadProgress(context, issueId, preview)
                    Log.e(IssueLoader.TAG, "loaded percentage = " + percentage + "% -> restart fetch")
                    // restart download
                    IssueManager.instance.queueIssue(context, issueId)

                }
            } else {
                // Preview completion needs an exact match. For example, 8 pages counted against a
                // page count of 10 requeues the issue, while 10 of 10 broadcasts done. No JSON
                // step follows a preview.
                val loaded = IssueLoader.countPages(context, issueId)
                val pageCount = IssueManager.instance.getPageCount(context, IssueRepository.getInstance(context).findIssue(issueId))
                if (loaded == pageCount) {
                    Log.e(IssueLoader.TAG, "loading preview done -> notify loading done")
                    Providers.broadcaster.sendPagesDone(context, issueId)
                    IssueManager.instance.clearCache(issueId)
                    IssueManager.instance.touchLastModified(context, issueId)
                } else {
                    val percentage = IssueLoader.loadProgress(context, issueId, preview)
                    Log.e(IssueLoader.TAG, "loaded preview percentage = " + percentage + "% -> restart fetch")
                    // restart download
                    IssueManager.instance.queueIssue(context, issueId)
                }
            }
        }
        // Cleanup runs for thumbnail loads too, removing the task key from loadingKeys and from both
        // disposable collections.
        if (!IssueLoader.loadingKeys.isEmpty()) {
            // This cleanup runs after any requeue above, so this task's key is still present while
            // queueIssue runs.
            IssueLoader.loadingKeys.remove(taskKey)
        }
        if (!IssueLoader.loaderDisposables.isEmpty()) {
            IssueLoader.loaderDisposables.remove(taskKey)
        }
        if (!IssueLoader.thumbDisposables.isEmpty()) {
            IssueLoader.thumbDisposables.remove(taskKey)
        }
    }

}
