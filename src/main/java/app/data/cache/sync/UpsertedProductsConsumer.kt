/*
 * Receives the products upserted by UpsertProductsFunction and ignores them; it only stores its
 * parent.
 */
package app.data.cache.sync

import io.reactivex.functions.Consumer

internal class UpsertedProductsConsumer<T>(parent: UpsertProductsFunction<*, *>) : Consumer<T> {

    private var parent: UpsertProductsFunction<*, *>? = null

    override fun accept(o1: T) {
    }

    init {
        this.parent = parent
    }

}
