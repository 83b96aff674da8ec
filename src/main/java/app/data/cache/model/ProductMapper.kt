/*
 * Builds an Offer entity from a network product, copying id, duration, comment and price through
 * its proxy.
 */
package app.data.cache.model

import com.telsanex.elisa.data.network.model.NetworkProduct
import io.requery.Persistable

interface ProductMapper: Persistable {
    /** The offer's product id (Offer.getId). */
    val id: String

    companion object {
        fun fromProduct(product: NetworkProduct): ProductMapper {
            val offer = Offer()
            offer.proxy[Offer.idProperty] = product.id
            offer.proxy[Offer.durationProperty] = product.duration
            offer.proxy[Offer.commentProperty] = product.comment
            offer.proxy[Offer.priceProperty] = product.price
            // A null sale-availability flag defaults to true, so products without it stay offered
            // for sale.
            offer.proxy[Offer.availableForSaleProperty] = product.subAvailableForSale ?: true
            return offer
        }
    }
}
