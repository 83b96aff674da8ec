package app.home.carousel

import app.ui.mvp.UpdatableCallback

/**
 * The contract the home fragment implements, adding nothing beyond UpdatableCallback over
 * HomePresenter.
 */
interface HomeContract : UpdatableCallback<HomePresenter>
