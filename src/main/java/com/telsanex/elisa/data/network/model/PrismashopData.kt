package com.telsanex.elisa.data.network.model

/**
 * Shop account credentials.
 */
data class PrismashopData(val email: String, val password: String)
