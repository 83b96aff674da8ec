package app.data.cache.sync

import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import d.b.d.f_2

internal class InsertErrorConsumer<T> constructor(private val parent: IssueRepository, private val item: ParutionMapper) : f_2<T> {
    override fun accept(o1: T) {
        // The emitted value must be a Throwable; it is logged with the failed issue id.
        Log.e(parent.getTag(), "error insert: " + (item as Issue).id, o1 as Throwable)
    }
}
