package app.home.carousel

import app.ui.mvp.UpdatableCallback

/**
 * The contract the home fragment implements, adding nothing beyond UpdatableCallback over
 * HomeView.
 */
interface HomeContract : UpdatableCallback<HomeView>
