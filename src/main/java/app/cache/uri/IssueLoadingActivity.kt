/*
 * Base activity that listens for issue-loading broadcasts while it is in the foreground and hands
 * them to subclasses through open hooks that do nothing by default. A receiver built from this
 * activity is registered with LocalBroadcastManager in onResume and unregistered in onPause, so
 * broadcasts sent while the activity is paused are never seen. The filter covers loading,
 * assembly, unzip and completion actions, as well as three REST API status actions. The class also
 * memoizes findViewById lookups for subclasses.
 */
package app.cache.uri

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import android.view.View
import app.data.cache.model.Issue
import app.data.manager.IssueManager
import app.resources.ViewIds

abstract class IssueLoadingActivity : TipActivity() {

    private lateinit var loadingReceiver: BroadcastReceiver

    private lateinit var loadingFilter: IntentFilter

    private val TAG = "TAG-" + IssueLoadingActivity::class.java.simpleName

    open fun onIssueProgress(issue: Issue, percent: Int) {
    }

    open fun onIssueUpdated(issue: Issue?, error: String?) {}

    /**
     * The Snackbar appears only when the issue is non-null and IssueManager reports it ready.
     * Without a main_coordinator view in the layout, nothing is shown.
     */
    open fun showDownloadedMessage(issue: Issue?) {
        if (issue != null && IssueManager.instance.isIssueReady(this, issue.id)) {
            val coordinator: CoordinatorLayout? = findViewById(ViewIds.main_coordinator)
            if (coordinator != null) {
                Snackbar.make(coordinator, "Magazine ${issue.title} n°${issue.number} téléchargé", Snackbar.LENGTH_LONG).show()
            }
        }
    }

    open fun checkIssue(issue: Issue?, percent: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter and receiver are built once here and reused by every onResume/onPause pair,
        // so both exist before the first registration.
        val filter = IntentFilter()
        filter.addAction("BROADCAST_ASSEMBLE")
        filter.addAction("BROADCAST_LOADING")
        filter.addAction("BROADCAST_DONE")
        filter.addAction("BROADCAST_UNZIP")
        filter.addAction("BROADCAST_REST_API_DEPRECATED")
        filter.addAction("BROADCAST_REST_API_OBSOLETE")
        filter.addAction("BROADCAST_REST_API_MAINTAIN")
        loadingFilter = filter
        loadingReceiver = IssueBroadcastReceiver(this)
    }

    override fun onPause() {
        Log.e(TAG, "onPause -> unregister receiver")

        // This unregister pairs with the register in onResume, so each registration is undone
        // before the activity leaves the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadingReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume -> register receiver")

        LocalBroadcastManager.getInstance(this).registerReceiver(loadingReceiver, loadingFilter)
    }

    // Views cache:
    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A stored null acts like a miss, so an id that findViewById cannot resolve is looked up
        // again on every call.
        var view = viewCache?.get(resId)

        if (view == null) {
            view = findViewById(resId)
            viewCache?.put(resId, view)
        }

        return view
    }
}
