/*
 * Singleton function object that maps an ArticleDetail to its id string.
 */
package app.data.manager

import app.data.cache.model.ArticleDetail

object ArticleIdExtractor : (ArticleDetail) -> String {

    override fun invoke(input: ArticleDetail): String {
        return input.id
    }
}
