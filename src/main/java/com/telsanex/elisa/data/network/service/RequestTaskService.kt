package com.telsanex.elisa.data.network.service

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.download.IssueCache
import app.download.IssueLoader
import app.elisa.service.PurchaseService
import com.telsanex.elisa.data.network.model.Receipt
import com.telsanex.elisa.data.network.model.Receipts
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Background work on the issues: re-queues the downloads left incomplete, retries an issue some
 * time after a download error, downloads the two pages of a landscape spread and assembles it,
 * and sends the store receipts to the server so the rights (and the parutions they give) are
 * fetched again. The job scheduled by scheduleTask runs start(context) periodically.
 */
class RequestTaskService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        start(applicationContext)
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        private const val TAG = "TAG-RequestTaskService"
        private const val JOB_ID = 4201
        /** Delay before an issue is retried after a download error. */
        const val RETRY_DELAY_MS = 30_000L

        private val handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Clears what an earlier run left in the issue folders (the preview directories).
         */
        @JvmStatic
        fun initialize(context: Context) {
            IssueCache.scanIssueDirs(context.applicationContext)
        }

        /**
         * Schedules the periodic check of incomplete downloads, run when a network is available.
         */
        @JvmStatic
        fun scheduleTask(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                scheduler.schedule(JobInfo.Builder(JOB_ID, ComponentName(context, RequestTaskService::class.java))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPeriodic(TimeUnit.HOURS.toMillis(1))
                        .build())
            }
        }

        /**
         * Re-queues every purchased issue whose download was started but is not complete.
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun start(context: Context) {
            val appContext = context.applicationContext
            Completable.fromAction {
                IssueRepository.getInstance(appContext).purchasedIssues.forEach {
                    if (IssueLoader.countPages(appContext, it.id) > 0 && !IssueManager.isIssueReady(appContext, it.id)) {
                        retry(appContext, it.id)
                    }
                }
            }.subscribeOn(Schedulers.io()).subscribe({}, { Log.e(TAG, "start failed", it) })
        }

        /**
         * Retries the download of one issue later, after an error.
         */
        @JvmStatic
        fun start(context: Context, issueId: String) {
            val appContext = context.applicationContext
            Log.w(TAG, "retry $issueId in $RETRY_DELAY_MS ms")
            handler.postDelayed({ retry(appContext, issueId) }, RETRY_DELAY_MS)
        }

        /**
         * Fetches the rights again, so that a free issue just taken is stored as purchased, then
         * downloads the issue (after a purchase).
         */
        @JvmStatic
        fun requestIssue(context: Context, issueId: String?) {
            if (issueId == null) return
            requestRights(context, emptyList(), IssueRequest(context.applicationContext, issueId))
        }

        /**
         * Sends the receipts, the shop account and the free parutions to the server; the rights it
         * answers mark the issues purchased.
         */
        @JvmStatic
        fun requestIssues(context: Context, receipts: List<Receipt>) {
            requestRights(context, receipts, null)
        }

        private fun requestRights(context: Context, receipts: List<Receipt>, callback: PurchaseService.Callback<List<Issue>>?) {
            val appContext = context.applicationContext
            val repository = IssueRepository.getInstance(appContext)
            PurchaseService.getInstance(appContext).fetchRights(Receipts(receipts,
                    Providers.credentialStore.getCredentials(appContext), repository.freeParutionIds.toList()), callback)
        }

        /**
         * Downloads the two pages of the spread holding this page, then assembles the spread.
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun requestPage(context: Context, page: IssuePage) {
            val appContext = context.applicationContext
            Completable.fromAction {
                val issue = IssueRepository.getInstance(appContext).findIssue(page.issueId)
                if (issue != null) {
                    val left = page.pageNumber - page.pageNumber % 2
                    IssueManager.getIssuePages(appContext, issue, false)
                            .filter { it.pageNumber == left || it.pageNumber == left + 1 }
                            .forEach { IssueLoader.loadPageFile(appContext, it) }
                    IssueCache.assembleSpread(appContext, page)
                }
            }.subscribeOn(Schedulers.io()).subscribe({}, { Log.e(TAG, "request page ${page.pageNumber} of ${page.issueId} failed", it) })
        }

        /**
         * Sends the purchases made in the store as receipts.
         */
        @JvmStatic
        fun syncReceipts(context: Context, receipts: List<Receipt>) {
            requestIssues(context, receipts)
        }

        /**
         * Queues the issue once the rights are in: the purchase they give it is written first (the
         * repository writes in the background), so that the download is the full one. Not when the
         * user has stopped its download meanwhile.
         */
        private class IssueRequest(val context: Context, val issueId: String) : PurchaseService.Callback<List<Issue>> {
            override fun onSuccess(model: List<Issue>?) {
                model?.firstOrNull { it.id == issueId }?.let {
                    IssueRepository.getInstance(context).dataStore.toBlocking().update(it, Issue.PURCHASED, Issue.PURCHASE_TYPE)
                }
                if (!IssueManager.isDownloadStopped(context, issueId)) IssueManager.queueIssue(context, issueId)
            }

            override fun onError(message: String?) {
                if (!IssueManager.isDownloadStopped(context, issueId)) IssueManager.queueIssue(context, issueId)
            }
        }

        /**
         * Loads the missing pack of an issue whose pages are all there, else queues it again; an
         * issue whose download the user stopped is left as it is.
         */
        private fun retry(context: Context, issueId: String) {
            if (IssueManager.isDownloadStopped(context, issueId)) return
            if (IssueLoader.isFullyLoaded(context, issueId)) {
                IssueLoader.loadIssue(context, issueId)
            } else {
                IssueManager.queueIssue(context, issueId)
            }
        }
    }
}
