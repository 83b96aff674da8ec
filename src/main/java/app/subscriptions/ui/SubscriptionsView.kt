/*
 * View contract for the subscriptions screen, declaring nothing beyond UpdatableCallback.
 */
package app.subscriptions.ui

import app.ui.mvp.UpdatableCallback

interface SubscriptionsView : UpdatableCallback<SubscriptionsPresenter> {

}
