/*
 * Logs a failed issue insert, then retries the same item through the repository's runRequest.
 */
package app.data.cache.sync

import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import io.reactivex.functions.Consumer
import io.requery.meta.Attribute

internal class InsertFallbackConsumer<T>(parent: IssueRepository, private val item: ParutionMapper, vararg attributes: Attribute<*, *>) : Consumer<T> {

    private var attributes: Array<out Attribute<*, *>>? = null
    private var parent: IssueRepository? = null

    init {
        this.parent = parent
        this.attributes = attributes
    }

    override fun accept(o1: T) {
        Log.e(parent!!.tag, "error insert: " + (item as Issue).id + ", try to update", o1 as Throwable)

        // Passes the constructor's attributes back as varargs; init always sets them, so the !!
        // cannot fail here.
        parent!!.runRequest(item, *attributes!!)
    }

}
