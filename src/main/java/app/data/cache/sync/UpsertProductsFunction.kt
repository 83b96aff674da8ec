package app.data.cache.sync

import app.data.cache.model.ProductMapper
import io.requery.BlockingEntityStore
import io.requery.Persistable
import io.requery.util.function.Function

internal class UpsertProductsFunction<T, R>(owner: IssueRepository, items: List<*>) : Function<T, R> {

    private var owner: IssueRepository? = null
    private var items: List<*>? = null

    override fun apply(o1: T): R {
        // The cached products are deleted first, then the items are upserted, both on the
        // transaction's store (runInTransaction passes it) and in this order.
        @Suppress("UNCHECKED_CAST")
        val store = o1 as BlockingEntityStore<Persistable>
        store.delete(ProductMapper::class.java).get().value()

        @Suppress("UNCHECKED_CAST")
        val upserted = store.upsert(items!! as List<ProductMapper>)
        UpsertedProductsConsumer<Iterable<ProductMapper>>(this).accept(upserted)
        @Suppress("UNCHECKED_CAST")
        return upserted as R
    }

    init {
        this.items = items
        this.owner = owner

    }
}
