/*
 * Fragment base that hears only the loading and done broadcasts, which LoadingReceiver turns into
 * calls to onIssueProgress and onIssueDone. Both hooks are empty unless a subclass overrides them.
 * The receiver is registered in onResume and unregistered in onPause, and only while the fragment
 * has a context. onResume also notifies user visibility through the inherited visibility and
 * debounce checks. onDestroyView ends by emptying the view cache through clearSubscriptions.
 */
package app.cache.uri

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import android.view.View
import app.data.cache.model.Issue
import app.ui.mvp.Presenter

abstract class IssueLoadingFragment<T: Presenter>: SubscribingFragment<T>() {

    private lateinit var loadingReceiver: BroadcastReceiver

    private lateinit var loadingFilter: IntentFilter

    private var viewCache: HashMap<Int, View?>? = null

    private val TAG = "TAG-" + IssueLoadingFragment::class.java.simpleName

    open fun onIssueProgress(issue: Issue, percent: Int) {
    }

    open fun onIssueDone(issue: Issue?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = IntentFilter()
        filter.addAction("BROADCAST_LOADING")
        filter.addAction("BROADCAST_DONE")

        loadingFilter = filter
        loadingReceiver = LoadingReceiver(this)
    }

    override fun onPause() {
        Log.e(TAG, "onPause -> unregister receiver")

        // When the fragment is detached, both unregister and register are skipped, which avoids
        // the context!! throwing.
        if (context != null) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(loadingReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // lastVisibleTime is stamped before onUserVisible runs, so the visible time is recorded
        // even if the callback throws.
        if (isActiveAndVisible() && !isDebounced()) {
            lastVisibleTime = System.currentTimeMillis()
            onUserVisible()
        }

        Log.e(TAG, "onResume -> register receiver")
        if (context != null) {
            LocalBroadcastManager.getInstance(context!!).registerReceiver(loadingReceiver, loadingFilter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearSubscriptions()
    }

    /**
     * In this class, clearing subscriptions means emptying the view cache. It runs from
     * onDestroyView, so cached views do not outlive their view hierarchy.
     */
    override fun clearSubscriptions() {
        viewCache?.clear()
    }
}
