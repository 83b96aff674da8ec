package app.data.cache.sync

import d.b.d.f_2

/**
 * Receives upsert results for the list and keeps its creating function as parent.
 */
internal class UpsertedListConsumer<T>(parent: UpsertListFunction<*, *>) : f_2<T> {

    private var parent: UpsertListFunction<*, *>? = null

    override fun accept(o1: T) {
        val message = "upserted : $o1"
    }

    init {
        this.parent = parent
    }

}
