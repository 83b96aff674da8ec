/*
 * Logs a failed issue insert under the repository's tag.
 */
package app.data.cache.sync

import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import io.reactivex.functions.Consumer

internal class InsertErrorConsumer<T> constructor(private val parent: IssueRepository, private val item: ParutionMapper) : Consumer<T> {
    override fun accept(o1: T) {
        // Throws ClassCastException if the item isn't an Issue or the emitted value isn't a
        // Throwable.
        Log.e(parent.tag, "error insert: " + (item as Issue).id, o1 as Throwable)
    }
}
