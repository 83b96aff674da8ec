package app.data.cache.sync

import io.reactivex.functions.Consumer

/**
 * Receives upsert results for the list and keeps its creating function as parent.
 */
internal class UpsertedListConsumer<T>(parent: UpsertListFunction<*, *>) : Consumer<T> {

    private var parent: UpsertListFunction<*, *>? = null

    override fun accept(o1: T) {
        val message = "upserted : $o1"
    }

    init {
        this.parent = parent
    }

}
