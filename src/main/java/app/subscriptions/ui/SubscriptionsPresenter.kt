/*
 * Presenter type for the subscriptions screen; it declares nothing beyond ElisaPresenter.
 */
package app.subscriptions.ui

import app.cache.uri.ElisaPresenter

interface SubscriptionsPresenter : ElisaPresenter {
}
