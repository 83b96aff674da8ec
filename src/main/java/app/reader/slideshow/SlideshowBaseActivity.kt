/*
 * Base reader activity. setupViews loads the issue named by the "issue_id" extra, titles the
 * screen and checks progress, then either queues the issue for download or may ask about an
 * update. The controls are shown and hidden through the immersive flag and tasks posted on
 * uiHandler, and each show or hide cancels the other's pending task. The table-of-contents sheet
 * is built lazily, cleared on pause and dismissed on a new intent, and it brings the controls back
 * when it closes. PageFragmentBase gives page fragments analytics tracking and argument accessors.
 */
package app.reader.slideshow

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import app.cache.uri.BaseBottomSheetFragment
import app.cache.uri.ElisaPresenter
import app.cache.uri.IssueLoadingActivity
import app.cache.uri.ScreenInfo
import app.content.api.TrackedScreen
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.issue.browse.TocAdapter
import app.resources.AppLayouts
import app.resources.ViewIds
import app.ui.mvp.VisibilityFragment
import app.utils.StringUtils
import com.telsanex.elisa.data.network.model.PageInfo
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import ui.recycler.VerticalSpacingDecoration
import unnamed.ConfirmClickListener
import unnamed.ViewUpdateRunnable

abstract class SlideshowBaseActivity : IssueLoadingActivity() {
    /**
     * Built on first use; showTocDialog tracks it.
     */
    private val tocScreenInfo: Lazy<ScreenInfo> = lazy { ScreenInfo(this, 1) }

    val liveScreenInfo: Lazy<ScreenInfo> = lazy { ScreenInfo(this, 0) }

    /**
     * ControlsTouchListener reads these. When auto-hide is on, each touch reschedules autoHideTask
     * after hideDelayMs (3000 ms).
     */
    internal val autoHideEnabled = true
    internal val hideDelayMs = 3000
    /**
     * Delay before showUiTask or hideUiTask runs after showControls or toggleUi, in milliseconds.
     */
    internal val showDelayMs = 300

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity,
     * which is the main thread for activities the framework creates.
     */
    val uiHandler = Handler()

    /**
     * showControls posts showUiTask and toggleUi posts hideUiTask, each removing the other first,
     * so only the latest requested change runs.
     */
    private val showUiTask = ViewUpdateRunnable(2, this)
    private val hideUiTask = ViewUpdateRunnable(0, this)
    /**
     * Only ever hides: when the controls are already hidden it does nothing, so a late auto-hide
     * cannot bring them back.
     */
    private val autoHideTask = Runnable { if (!immersive) toggleUi() }

    private val touchListener = ControlsTouchListener(this)

    /**
     * Set only in setupViews or by subclasses; issue is a read-only alias.
     */
    var currentIssue: Issue? = null
        protected set
    val issue: Issue? get() = currentIssue

    /**
     * True while the controls are hidden.
     */
    private var immersive = false

    /**
     * Zero-based pager position; bookmarks are saved as currentPage + 1.
     */
    var currentPage = 0

    protected var pagerView: View? = null
    protected var overlayView: View? = null

    /**
     * Cached sheet, kept so repeated calls reuse one instance; cleared in onPause, so the next
     * showTocDialog builds a new one with the current page.
     */
    private var tocDialog: TocDialogFragment? = null

    override fun setupViews() {
        super.setupViews()

        val repo = IssueRepository.getInstance(this)
        // Same extra key that onResume reads and that the sheet's arguments use.
        val id: String = intent.getStringExtra("issue_id")
        // When no issue matches, the rest of setup is skipped and currentIssue stays null.
        repo.findIssue(id)?.let { issue ->
            currentIssue = issue
            val spvId: String = issue.id
            supportActionBar?.title = "${issue.getTitle()} ${issue.getNumber()}"

            // Stored issues report full progress; others report preview progress.
            val progress = if (IssueManager.isIssueStored(this, spvId)) {
                IssueManager.getIssueProgress(
                    this,
                    issue
                )
            } else {
                IssueManager.getPreviewProgress(
                    this,
                    issue
                )
            }

            checkIssue(issue, progress)

            // An issue that isn't ready is queued; a ready one may lead to the update dialog
            // below.
            if (!IssueManager.isIssueReady(this, spvId)) {
                IssueManager.queueIssue(this, spvId)
            } else {
                val downloaded = IssueManager.getIssueDateMillis(this, spvId)
                // When the issue can't be found again, recent is 0, so any downloaded value of 0
                // or more passes the date test.
                val recent = IssueRepository.getInstance(this).findIssue(spvId)
                    ?.let { it.values.getLong(Issue.LAST_MODIFIED) } ?: 0L
                if (downloaded >= recent && !IssueManager.isIssueFlagged(this, spvId)) {
                    AlertDialog.Builder(this).apply {
                        setMessage("Une mise à jour du magazine est disponible, souhaitez-vous la télécharger ?")
                        setPositiveButton("Oui", ConfirmClickListener(0, spvId, this@SlideshowBaseActivity))
                        setNegativeButton("Non", ConfirmClickListener(1, spvId, this@SlideshowBaseActivity))
                    }.show()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads, such as onResume and handleIntent, see the new
        // intent rather than the launching one.
        setIntent(intent)

        // dismissAllowingStateLoss is used because the activity is paused when a new intent
        // arrives and its state may already be saved.
        if (tocDialog != null && tocDialog!!.isAdded) {
            tocDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The action bar's home button closes the activity.
        return if (item?.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onPause() {
        super.onPause()
        // Only the reference is dropped; a sheet already on screen is not dismissed here.
        tocDialog = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Starting with the controls shown means the first pager click hides them.
        immersive = false

        // The pager is looked up once onCreate has finished; overlayView must already be set by a
        // subclass, otherwise the touch listener below is skipped.
        pagerView = findViewById(ViewIds.viewPager)
        pagerView?.setOnClickListener(PagerClickListener(this))
        // A touch on the controls keeps them shown a while longer.
        overlayView?.setOnTouchListener(touchListener)
    }

    override fun onResume() {
        super.onResume()

        // Marks the issue as opened on every resume in which the extra is present.
        intent.getStringExtra("issue_id")?.let {
            IssueManager.markIssueOpened(applicationContext, it)
        }
    }

    /**
     * Hiding takes effect at once on the action bar and overlay, then hideUiTask follows after
     * showDelayMs; showing is left to showControls.
     */
    internal fun toggleUi() {
        if (immersive) showControls()
        else {
            supportActionBar?.hide()
            overlayView?.visibility = View.GONE
            immersive = true

            uiHandler.apply {
                removeCallbacks(showUiTask)
                postDelayed(hideUiTask, showDelayMs.toLong())
            }
        }
    }

    fun showControls() {
        // Assigning only the layout flags clears any fullscreen or hide-navigation flags, so the
        // system bars return while the content keeps its full-screen layout.
        pagerView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        immersive = false

        uiHandler.apply {
            removeCallbacks(hideUiTask)
            postDelayed(showUiTask, showDelayMs.toLong())
        }
    }

    /**
     * The sheet captures currentPage when it is built. With no current issue nothing is built or
     * shown, and the page is tracked only when the sheet is actually shown.
     */
    fun showTocDialog() {
        if (tocDialog == null) {
            tocDialog = currentIssue?.id?.let {
                TocDialogFragment.newInstance(it, currentPage)
            }
        }
        tocDialog?.let {
            if (!it.isAdded) {
                it.show(supportFragmentManager, it.tag)
                Analytics.trackPage(tocScreenInfo.value)
            }
        }
    }

    class TocDialogFragment : BaseBottomSheetFragment() {

        companion object {
            fun newInstance(issueId: String, currentPage: Int): TocDialogFragment {
                return TocDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("page_number", currentPage)
                        putString("issue_id", issueId)
                    }
                }
            }
        }

        /**
         * Controls come back when the sheet closes, but only when the host is a
         * FullSlideshowActivity.
         */
        override fun onDismiss(dialogInterface: DialogInterface?) {
            super.onDismiss(dialogInterface)

            (activity as? FullSlideshowActivity)?.showControls()
        }

        /**
         * Builds a vertical list with 4 dp spacing; if the issue is not found, no adapter is set
         * and the list stays empty.
         */
        override fun setupDialog(dialog: Dialog, style: Int) {
            val view = View.inflate(context, AppLayouts.elisa_sheet_toc, null)
            arguments?.getString("issue_id")?.let { issueId ->
                context?.let { context ->
                    view.findViewById<RecyclerView>(ViewIds.recycler_toc)?.apply {
                        setHasFixedSize(true)
                        addItemDecoration(VerticalSpacingDecoration(StringUtils.dpToPx(4, context).toInt()))
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                        IssueRepository.getInstance(context).findIssue(issueId)?.let {
                            val pageInfos: List<PageInfo> = IssueManager.getPageInfos(it)
                            adapter = TocAdapter(
                                issueId, pageInfos, true,
                                (activity as FullSlideshowActivity).isArticleMode
                            )
                        }
                    }
                }
            }

            dialog.setContentView(view)
        }
    }

    /**
     * Each call cancels any pending autoHideTask, so the shown controls hide only once, delay ms after
     * the last call.
     */
    internal fun scheduleAutoHide(delay: Int) {
        uiHandler.apply {
            removeCallbacks(autoHideTask)
            postDelayed(autoHideTask, delay.toLong())
        }
    }

    /**
     * Base page fragment with a presenter that does nothing. A page view is tracked each time it
     * becomes user-visible, unless screenInfo yields null.
     */
    abstract class PageFragmentBase : VisibilityFragment<NoOpPresenter>() {
        init {
            presenter = NoOpPresenter()
        }

        override fun onUserVisible() {
            val info = screenInfo.value
            if (info != null) {
                Analytics.trackPage(info)
            }
        }

        abstract val screenInfo: Lazy<TrackedScreen?>

        /**
         * Empty when the fragment has no arguments or no "issue_id".
         */
        val issueId: String get() {
            return arguments?.getString("issue_id") ?: ""
        }

        val issueTitle: String? get() {
            context?.let { ctx ->
                return IssueRepository.getInstance(ctx).findIssue(issueId)?.title
            }

            return null
        }

        /**
         * 0 when the arguments or the "page_number" key are missing.
         */
        open val pageNumber: Int get() {
            return arguments?.getInt("page_number") ?: 0
        }
    }

    companion object {
        /** The view made immersive when the controls hide (the page pager). */
        @JvmStatic
        fun getFullscreenView(activity: SlideshowBaseActivity) = activity.pagerView

        /** The controls shown over the pages. */
        @JvmStatic
        fun getControlsView(activity: SlideshowBaseActivity) = activity.overlayView
    }

    class NoOpPresenter : ElisaPresenter {
        override fun start() {}
        override fun destroy() {}
    }
}
