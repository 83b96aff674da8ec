package com.telsanex.elisa.data.network.model

/**
 * The issues the sent receipts, shop account and free ids give rights to, and the errors per provider.
 */
data class AllRights(val rights: List<NetworkParution>, val errors: Errors?) {

    data class Errors(val prismashop: List<Error>?)

    data class Error(val message: String?)
}
