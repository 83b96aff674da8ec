/*
 * Marker type for search presenters; it adds nothing to ElisaPresenter.
 */
package app.subscriptions.search

import app.cache.uri.ElisaPresenter

interface SearchPresenter : ElisaPresenter
