/*
 * Handles each debounced result of the purchased-issue query. It compares the issue ids shown with
 * the ids of the stored purchased issues, and reloads the presenter and refreshes the fragment
 * only when they differ.
 */
package app.ui.main.library

import app.data.cache.sync.IssueRepository
import app.data.cache.model.Issue
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class IssuesConsumer<T>(private val presenter: LibraryBasePresenter): Consumer<T> {
    override fun accept(t: T) {
        val result = t as ReactiveResult<Issue>
        val message = "update purchased issues : ${result.toList()}"
        presenter.context?.let {
            // Non-Issue entries such as section titles are dropped before comparing.
            val shownIds = presenter.issues.filterIsInstance<Issue>().map { issue -> issue.id }.toList()
            val storedIds = IssueRepository.getInstance(it).purchasedIssues.map { issue -> issue.id }.toList()

            // List equality checks order too, so [a, b] against [b, a] also triggers a reload.
            if (shownIds != storedIds) {
                presenter.reload()
                (presenter.view as BaseLibraryFragment).refreshList()
            }
        }
    }

}
