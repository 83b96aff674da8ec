/*
 * Presenter contract that adds reload, which callers run before refreshing the list.
 */
package app.ui.main.library

import app.cache.uri.ElisaPresenter

interface LibraryPresenter : ElisaPresenter {
    fun reload()
}
