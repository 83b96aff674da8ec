/*
 * Article page record whose idPage defaults to id, dash, page, e.g. "a1-3".
 */
package app.data.cache.model

data class ArticleDetail(
    val id: String,
    val issueId: String,
    val path: String?,
    val title: String?,
    val page: Int,
    val idPage: String = id + "-" + page
)
