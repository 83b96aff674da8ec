package com.telsanex.elisa.data.network.model

/**
 * A subscription offer (Play subs sku in id).
 */
data class NetworkProduct(
        val id: String?,
        val duration: String?,
        val comment: String?,
        val price: String?,
        val subAvailableForSale: Boolean?
)
