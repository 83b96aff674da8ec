/*
 * One issue page: its number and its image URL, possibly null.
 */
package com.telsanex.elisa.data.network.model

data class Page(val urlImage: String?, val page: Int)
