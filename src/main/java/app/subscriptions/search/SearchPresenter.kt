package app.subscriptions.search

import app.ui.mvp.UpdatableCallback

/**
 * Adds no members; it fixes UpdatableCallback to SearchView.
 */
interface SearchPresenter : UpdatableCallback<SearchView>
