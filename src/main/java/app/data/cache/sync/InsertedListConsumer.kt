package app.data.cache.sync

import d.b.d.f_2

internal class InsertedListConsumer<T> constructor(private val parent: IssueRepository) : f_2<T> {
    /**
     * Only formats text from the result and changes no repository state.
     */
    override fun accept(o1: T) {
        val message = "inserted : $o1"
    }
}
