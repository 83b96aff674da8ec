package com.telsanex.elisa.data.network.model

/**
 * One table-of-contents entry: its title, the pages it covers and its articles.
 */
data class PageInfo(val title: String?, val pages: List<Int>, val articles: List<Article>) {

    data class Article(val articleId: String?, val urlImage: String?) {
        val refId: String?
            get() = articleId
    }
}
