package app.data.cache.sync

import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import d.b.d.f_2
import d.c.e.a_2

internal class InsertFallbackConsumer<T>(parent: IssueRepository, private val item: ParutionMapper, vararg attributes: a_2) : f_2<T> {

    private var attributes: Array<out a_2>? = null
    private var parent: IssueRepository? = null

    init {
        this.parent = parent
        this.attributes = attributes
    }

    override fun accept(o1: T) {
        Log.e(parent!!.getTag(), "error insert: " + (item as Issue).id + ", try to update", o1 as Throwable)

        // When the insert fails, the same item is dispatched again with the original attributes as
        // an update.
        parent!!.dispatch(item, *attributes!!)
    }

}
