package app.data.cache.sync

import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.manager.IssueManager
import d.b.d.f_2

internal class InsertSuccessConsumer<T>(private val parent: IssueRepository, private val item: ParutionMapper) : f_2<T> {
    override fun accept(o1: T) {
        val message = "inserted ok: $o1"
        // After a successful insert, this issue's cached data is cleared; the item must be an
        // Issue.
        IssueManager.getInstance().clearCache((item as Issue).id)
    }
}
