package app.cache.uri

import analytics.Analytics
import app.content.api.PageInfo2
import app.ui.mvp.Presenter
import app.ui.mvp.VisibilityFragment
import f.c_2
import f.g_2

abstract class SubscribingFragment<T : Presenter> :
        VisibilityFragment<T>(), ElisaMarker {

    @JvmField
    var disposables: c_2<PageInfo2>? = null

    abstract fun clearSubscriptions()

    override fun onDestroyView() {
        super.onDestroyView()
        clearSubscriptions()
    }

    /**
     * Destroyed on every pause and restarted in onResume, so start and destroy stay paired across
     * cycles.
     */
    override fun onPause() {
        presenter.destroy()
        super.onPause()
    }

    override fun onUserVisible() {
        // tracks the page shown by this fragment
        getDisposables()?.let {
            // Assumes disposables is a g_2; any other implementation makes this cast throw.
            val pageInfo = (it as g_2<*>).a() as PageInfo2?
            pageInfo?.let { page -> Analytics.trackPage(page) }
        }
    }

    open fun getDisposables(): c_2<PageInfo2>? {
        return disposables
    }
}
