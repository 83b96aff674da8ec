package com.telsanex.elisa.data.network.model

/**
 * A catalog section (title) with its tags; excluded lists product ids no longer sold.
 */
data class NetworkTitre(
        val uuid: String,
        val name: String?,
        val position: Int,
        val excluded: List<String>?,
        val tags: List<NetworkTag>?
)
