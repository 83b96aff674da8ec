/*
 * Ignores the emitted value and clears the IssueManager cache entry for the held issue's id; the
 * item must be an Issue.
 */
package app.data.cache.sync

import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.manager.IssueManager
import io.reactivex.functions.Consumer

internal class InsertSuccessConsumer<T>(private val parent: IssueRepository, private val item: ParutionMapper) : Consumer<T> {
    override fun accept(o1: T) {
        IssueManager.getInstance().clearCache((item as Issue).id)
    }
}
