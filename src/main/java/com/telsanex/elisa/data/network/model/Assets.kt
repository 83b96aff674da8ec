package com.telsanex.elisa.data.network.model

/**
 * Page images of an issue and the URL of its asset pack (zip of TOC json, article html and images).
 */
data class Assets(val urlImages: List<Page>?, val eddZip: String?)
