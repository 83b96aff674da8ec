/*
 * Shows the detail of an issue that is not stored, with the same layout as DetailActivity but a
 * page-based screen info and an active preview button. The purchase receiver is registered in
 * onResume and removed in onPause; start passes the issue id as the "id" extra.
 */
package com.telsanex.elisa.ui.detail

import android.content.Context
import android.content.Intent
import android.view.View
import app.content.api.TrackedScreen
import app.detail.action.DetailPageProvider
import app.detail.action.IssueDetailActivity
import app.detail.action.PreviewClickListener
import com.telsanex.kiosque.femmeactuellesenior.R

/**
 * Detail of an issue that is not stored (Navigator.openIssue), with a preview button.
 */
class DetailSimpleActivity : IssueDetailActivity() {

    private val pageInfo = lazy(DetailPageProvider(this))

    override fun getLayoutId() = R.layout.elisa_activity_detail

    override fun getScreenInfoLazy(): Lazy<TrackedScreen>? = pageInfo

    override fun setupViews() {
        super.setupViews()
        // The listener is set only when the layout has a btn_preview view.
        findViewById<View>(R.id.btn_preview)?.setOnClickListener(PreviewClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        registerPurchaseReceiver()
    }

    override fun onPause() {
        unregisterPurchaseReceiver()
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, DetailSimpleActivity::class.java).putExtra("id", id))
        }
    }
}
