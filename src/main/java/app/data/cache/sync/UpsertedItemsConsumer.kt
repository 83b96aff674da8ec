package app.data.cache.sync

import io.reactivex.functions.Consumer

/**
 * Receives upsert results for the items and keeps its creating function as parent.
 */
internal class UpsertedItemsConsumer<T>(parent: UpsertItemsFunction<*, *>) : Consumer<T> {

    private var parent: UpsertItemsFunction<*, *>? = null

    override fun accept(o1: T) {
        val message = "upserted : $o1"
    }

    init {
        this.parent = parent
    }

}
