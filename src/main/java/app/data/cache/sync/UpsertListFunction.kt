package app.data.cache.sync

import app.data.cache.model.SlideImageMapper
import d.b.i.b_2
import d.c.h.d_2
import d.c.j.a.a_2

internal class UpsertListFunction<T, R>(owner: IssueRepository, items: List<*>) : a_2<T, R> {

    private var owner: IssueRepository? = null
    private var items: List<*>? = null

    override fun apply(o1: T): R {

        // The cached slide images are requested first, before the list upsert below, and both use
        // the same schedulers.
        val slideImageDataStore = owner!!.dataStore.a(SlideImageMapper::class.java)
        val cachedSlideImageObservable = (slideImageDataStore.get() as d_2<SlideImageMapper>).a()
        cachedSlideImageObservable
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
                .subscribe(UpsertedListConsumer<Any>(this)) as R
    }

    init {
        this.items = items
        this.owner = owner
    }
}
