/*
 * Plain record of one issue page's URL, number and thumb flag.
 */
package app.data.cache.model

data class IssuePage(
    val pageUrl: String,
    val issueId: String,
    val pageNumber: Int,
    val thumb: Boolean
)
