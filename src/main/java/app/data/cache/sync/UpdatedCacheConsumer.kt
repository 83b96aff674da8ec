/*
 * Handles an updated issue: unless the only attribute given is the bookmarked page, it clears the
 * IssueManager cache.
 */
package app.data.cache.sync

import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.manager.IssueManager
import io.reactivex.functions.Consumer
import io.requery.meta.Attribute

internal class UpdatedCacheConsumer<T>(private val parent: IssueRepository, private val attributes: Array<out Attribute<*, *>>, private val mapper: ParutionMapper) : Consumer<T> {
    override fun accept(o1: T) {
        val issue = o1 as Issue
        val message = "updated: " + issue.id + "(" + issue.number + ") - " + (if (attributes.isNotEmpty()) attributes[0].name else null)

        // For example, [BOOKMARKED_PAGE] keeps the cache, while [BOOKMARKED_PAGE, X] or an empty
        // array clears it.
        if (!attributes.isEmpty() && attributes.size == 1 && attributes[0] == Issue.BOOKMARKED_PAGE) {
            val bookmarkMessage = "updated: " + issue.id + "(" + issue.number + ") -> bookmark only, do not clear cache"
        } else {
            // Clears by the mapper's id, not by the emitted issue's id.
            IssueManager.getInstance().clearCache((mapper as Issue).id)
        }
    }
}
