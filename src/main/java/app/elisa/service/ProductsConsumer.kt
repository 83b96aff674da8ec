/*
 * Takes the product list a stream emits, maps each entry through ProductMapper, and upserts the
 * result into the issue repository when it differs from the saved flagged items. The upsert runs
 * in a transaction on the io scheduler, and accept returns without waiting for it. If no context
 * is held, the list is dropped without a log.
 */
package app.elisa.service

import android.content.Context
import android.util.Log
import app.data.cache.model.ProductMapper
import app.data.cache.sync.IssueRepository
import app.data.cache.sync.UpsertProductsFunction
import com.telsanex.elisa.data.network.model.NetworkProduct
import io.reactivex.functions.Consumer
import unnamed.OfferIdComparator
import io.reactivex.schedulers.Schedulers
import io.requery.BlockingEntityStore
import io.requery.Persistable

internal class ProductsConsumer<T>(val purchaseService: PurchaseService) : Consumer<T> {
    override fun accept(value: T) {
        val products = value as List<NetworkProduct>
        val tag = purchaseService.tag
        val context: Context? = purchaseService.contextRef?.get()
        if (context != null) {
            val issueRepo = IssueRepository.getInstance(context)
            val items = products.map { ProductMapper.fromProduct(it) }
            // Only store the products when they differ from the ones already saved
            when {
                // Compares the lists with plain equality after sorting both: the saved side uses
                // OfferIdComparator(0) and the new side uses OfferIdComparator(1). Any difference
                // in count, order or element equals leads to a full upsert.
                issueRepo.getFlaggedItems().sortedWith(OfferIdComparator(0)) == items.sortedWith(OfferIdComparator(1)) -> {
                    Log.e(tag, "no modification in products")
                }
                else -> {
                    issueRepo.dataStore
                        .runInTransaction(UpsertProductsFunction<BlockingEntityStore<Persistable>, Any>(issueRepo, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe()
                }
            }
        }
    }
}
