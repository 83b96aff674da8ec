package com.telsanex.elisa.data.network.model

/**
 * A tag of a section with its newest parutions.
 */
data class NetworkTag(val id: Int, val label: String?, val parutions: List<NetworkParution>?)
