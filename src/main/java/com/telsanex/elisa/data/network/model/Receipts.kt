package com.telsanex.elisa.data.network.model

/**
 * Body of the rights request: Play receipts, shop credentials (null when logged out) and free issue ids.
 */
data class Receipts(
        val androidReceipts: List<Receipt>,
        val prismashop: PrismashopData?,
        val free: List<String>
)
