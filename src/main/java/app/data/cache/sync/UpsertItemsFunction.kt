package app.data.cache.sync

import app.data.cache.model.ProductMapper
import d.b.i.b_2
import d.c.h.d_2
import d.c.j.a.a_2

internal class UpsertItemsFunction<T, R>(owner: IssueRepository, items: List<*>) : a_2<T, R> {

    private var owner: IssueRepository? = null
    private var items: List<*>? = null

    override fun apply(o1: T): R {
        // The cached products are requested first, before the items upsert below, and both use the
        // same schedulers.
        val productDataStore = owner!!.dataStore.a(ProductMapper::class.java)
        val cachedProductObservable = (productDataStore.get() as d_2<ProductMapper>).a()
        cachedProductObservable
                .b(b_2.b())
                .a(b_2.b())
                .c()

        // The subscription handle is returned cast to R, so callers must expect that type.
        @Suppress("UNCHECKED_CAST")
        return owner!!.dataStore
                .a(items!!)
                .d()
                .subscribeOn(b_2.b())
                .observeOn(b_2.b())
                .subscribe(UpsertedItemsConsumer<Any>(this)) as R
    }

    init {
        this.items = items
        this.owner = owner

    }
}
