/*
 * Shows the detail of a stored issue, tracked with the table-of-contents screen info. It hides the
 * preview button of the layout it shares with DetailSimpleActivity, shows the first pending tip
 * shortly after creation, and listens for purchases only while resumed; start passes the issue id
 * as the "id" extra.
 */
package com.telsanex.elisa.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.content.api.TrackedScreen
import app.detail.action.DetailTocProvider
import app.detail.action.IssueDetailActivity
import com.telsanex.kiosque.femmeactuellesenior.R

/**
 * Detail of a stored issue with content (Navigator.openIssue).
 */
class DetailActivity : IssueDetailActivity() {

    /**
     * Built on first use through DetailTocProvider and handed out as the screen info.
     */
    private val pageInfo = lazy(DetailTocProvider(this))

    override fun getLayoutId() = R.layout.elisa_activity_detail

    override fun getScreenInfoLazy(): Lazy<TrackedScreen>? = pageInfo

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // the first pending tip, right after the read buttons are updated (300 ms)
        Handler(Looper.getMainLooper()).postDelayed({ showNextTutorial() }, 300)
    }

    override fun setupViews() {
        super.setupViews()
        // the shared layout's preview button belongs to DetailSimpleActivity
        findViewById<View>(R.id.btn_preview)?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        registerPurchaseReceiver()
    }

    override fun onPause() {
        // Unregistered before super.onPause, pairing with onResume so the receiver is registered
        // only while the screen is resumed.
        unregisterPurchaseReceiver()
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, DetailActivity::class.java).putExtra("id", id))
        }
    }
}
