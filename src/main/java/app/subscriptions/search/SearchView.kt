package app.subscriptions.search

import app.cache.uri.ElisaPresenter

/**
 * Adds the query filter to ElisaPresenter.
 */
interface SearchView : ElisaPresenter {
    fun filter(newText: String?): List<Any>
}
