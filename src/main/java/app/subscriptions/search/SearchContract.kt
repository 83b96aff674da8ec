package app.subscriptions.search

import app.ui.mvp.UpdatableCallback

/**
 * Adds no members; it fixes UpdatableCallback to SearchPresenter.
 */
interface SearchContract : UpdatableCallback<SearchPresenter>
