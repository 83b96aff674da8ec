package com.telsanex.elisa.data.network.model

/**
 * Debug dump: the stored receipts and the last rights error codes.
 */
data class DumpData(val receipts: List<Receipt>?, val lastErrors: List<String>?)
