package com.telsanex.elisa.data.network.model

/**
 * One issue as the API sends it (catalog, pages of a tag, parution by id or by ticket token, rights).
 * zip and pages are filled only when it is fetched with a ticket token.
 */
data class NetworkParution(
        val hash: String,
        val title: String?,
        val numParution: String?,
        val dateParution: String?,
        val lastUpload: String?,
        val productId: String?,
        val nbPages: Int,
        val ratio: Double,
        val toc: List<PageInfo>?,
        val assets: Assets?,
        val isFree: Boolean,
        val hasToc: Boolean?,
        val authProvider: String?,
        val titleId: String?,
        val tagId: String?,
        val zip: List<String>?,
        val pages: List<Page>?
)
