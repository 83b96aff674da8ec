/*
 * Replaces the presenter's items with a new issue result and redraws TagsFragment, but only with
 * an app context and a changed set of issue ids.
 */
package app.reader.tags

import app.data.cache.model.Issue
import io.reactivex.functions.Consumer
import io.requery.query.Result

internal class IssuesUpdateConsumer(private val presenter: TagsPresenterImpl)
    : Consumer<Any>
{
    override fun accept(t: Any)
    {
        val newIssues = t as Result<Issue>

        if (presenter.appContext != null)
        {
            // Ids are compared sorted, so [b,a] and [a,b] count as equal and a pure reordering
            // triggers no refresh.
            if (presenter.items.map {it.id}.sorted() != newIssues.map {it.id}.sorted())
            {
                presenter.items.clear()
                presenter.items.addAll (newIssues)
                (presenter.view as TagsFragment).notifyDataChanged()
            }
        }
    }
}
