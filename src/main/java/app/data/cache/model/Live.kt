/*
 * Flattens per-page network live sets into one list of Live rows, each tagged with the page number
 * of its set.
 */
package app.data.cache.model

import com.telsanex.elisa.data.network.model.NetworkLives

data class Live(
    val page: Int,
    val type: String,
    val title: String?,
    val description: String?,
    val url: String?
) {

    companion object {
        @JvmStatic
        fun fromLives(networkLives: List<NetworkLives>): List<Live> {
            val list = mutableListOf<Live>()
            for (liveset in networkLives) {
                // A set with null lives adds nothing, and a null type, title, description or url
                // becomes an empty string, so these text fields are never null here.
                val pageLives = liveset.lives?.map {
                    Live(
                        page = liveset.page,
                        type = it.type ?: "",
                        title = it.title ?: "",
                        description = it.payload?.description ?: "",
                        url = it.payload?.url ?: ""
                    )
                }?.toList() ?: emptyList()
                // Output keeps the input order: sets in sequence, then lives within each set.
                list.addAll(pageLives)
            }
            return list
        }
    }
}
