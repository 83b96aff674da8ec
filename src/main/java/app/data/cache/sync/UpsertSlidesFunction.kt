package app.data.cache.sync

import app.data.cache.model.SlideImageMapper
import io.requery.BlockingEntityStore
import io.requery.Persistable
import io.requery.util.function.Function

internal class UpsertSlidesFunction<T, R>(owner: IssueRepository, items: List<*>) : Function<T, R> {

    private var owner: IssueRepository? = null
    private var items: List<*>? = null

    override fun apply(o1: T): R {
        // The cached slide images are deleted first, then the items are upserted, both on the
        // transaction's store (runInTransaction passes it) and in this order.
        @Suppress("UNCHECKED_CAST")
        val store = o1 as BlockingEntityStore<Persistable>
        store.delete(SlideImageMapper::class.java).get().value()

        @Suppress("UNCHECKED_CAST")
        val upserted = store.upsert(items!! as List<SlideImageMapper>)
        UpsertedSlidesConsumer<Iterable<SlideImageMapper>>(this).accept(upserted)
        @Suppress("UNCHECKED_CAST")
        return upserted as R
    }

    init {
        this.items = items
        this.owner = owner
    }
}
