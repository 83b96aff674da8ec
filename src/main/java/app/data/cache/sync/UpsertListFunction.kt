package app.data.cache.sync

import app.data.cache.model.SlideImageMapper
import io.requery.BlockingEntityStore
import io.requery.Persistable
import io.requery.util.function.Function

internal class UpsertListFunction(owner: IssueRepository, items: List<*>) : Function<BlockingEntityStore<Persistable>, Iterable<SlideImageMapper>> {

    private var owner: IssueRepository? = null
    private var items: List<*>? = null

    override fun apply(o1: BlockingEntityStore<Persistable>): Iterable<SlideImageMapper> {
        // The cached slide images are deleted first, then the items are upserted, both on the
        // transaction's store and in this order.
        o1.delete(SlideImageMapper::class.java).get().value()

        @Suppress("UNCHECKED_CAST")
        val upserted = o1.upsert(items!! as List<SlideImageMapper>)
        UpsertedListConsumer<Iterable<SlideImageMapper>>(this).accept(upserted)
        return upserted
    }

    init {
        this.items = items
        this.owner = owner
    }
}
