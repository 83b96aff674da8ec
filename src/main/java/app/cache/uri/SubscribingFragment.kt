/*
 * Fragment base that tracks its screen in Analytics when it becomes visible, destroys its
 * presenter on pause and asks subclasses to clear subscriptions when the view is destroyed.
 */
package app.cache.uri

import analytics.Analytics
import app.content.api.TrackedScreen
import app.ui.mvp.Presenter
import app.ui.mvp.VisibilityFragment

abstract class SubscribingFragment<T : Presenter> :
        VisibilityFragment<T>(), ElisaMarker {

    @JvmField
    var screenInfoLazy: Lazy<TrackedScreen?>? = null

    abstract fun clearSubscriptions()

    override fun onDestroyView() {
        super.onDestroyView()
        clearSubscriptions()
    }

    /**
     * Pairs with presenter.start in VisibilityFragment.onResume, so each resume restarts the
     * presenter.
     */
    override fun onPause() {
        presenter.destroy()
        super.onPause()
    }

    override fun onUserVisible() {
        // tracks the page shown by this fragment
        getScreenInfoLazy()?.let {
            val screen = it.value
            screen?.let { page -> Analytics.trackPage(page) }
        }
    }

    open fun getScreenInfoLazy(): Lazy<TrackedScreen?>? {
        return screenInfoLazy
    }
}
