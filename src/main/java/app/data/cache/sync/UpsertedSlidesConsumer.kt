/*
 * Receives the slide images upserted by UpsertSlidesFunction and ignores them; it only keeps its
 * parent.
 */
package app.data.cache.sync

import io.reactivex.functions.Consumer

internal class UpsertedSlidesConsumer<T>(parent: UpsertSlidesFunction<*, *>) : Consumer<T> {

    private var parent: UpsertSlidesFunction<*, *>? = null

    override fun accept(o1: T) {
    }

    init {
        this.parent = parent
    }

}
