package com.telsanex.elisa.data.network.model

import com.android.billingclient.api.Purchase

/**
 * A Play purchase as sent to the API for a ticket or rights, and stored with its issue.
 */
data class Receipt(
        val productId: String?,
        val purchaseToken: String?,
        val orderId: String?,
        val packageName: String?
) {
    companion object {
        @JvmStatic
        fun createFrom(purchase: Purchase) = Receipt(purchase.sku, purchase.purchaseToken, purchase.orderId, purchase.packageName)
    }
}
