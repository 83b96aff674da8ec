package com.telsanex.elisa.data.network.model

/**
 * Live links shown over one page of an issue.
 */
data class NetworkLives(val page: Int, val lives: List<Live>?) {

    data class Live(val type: String?, val title: String?, val payload: Payload?)

    data class Payload(val description: String?, val url: String?)
}
