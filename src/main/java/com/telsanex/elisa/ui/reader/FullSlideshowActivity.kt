package com.telsanex.elisa.ui.reader

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cache.uri.BaseBottomSheetFragment
import app.cache.uri.CachingUriLoader
import app.data.Success
import app.data.cache.model.ArticleDetail
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.download.ClientFactory
import app.issue.browse.IssueFragmentPagerAdapter
import app.issue.browse.ArticlePagerAdapter
import app.issue.browse.PageThumbnailAdapter
import app.reader.slideshow.ActivityCallback
import app.reader.slideshow.ActivitySetupConsumer
import app.reader.slideshow.BottomSheetCallback
import app.reader.slideshow.FabCallback
import app.reader.slideshow.IssuePreviewUpdater
import app.reader.slideshow.LinkClickListener
import app.reader.slideshow.LoadFirstArticleCallable
import app.reader.slideshow.LoadThumbnailsCallable
import app.reader.slideshow.SlideshowBaseActivity
import app.reader.slideshow.SlideshowClickListener
import app.reader.slideshow.SlideshowSetupConsumer
import app.reader.slideshow.TocItemClickListener
import app.resources.AppLayouts
import app.resources.FeatureIds
import app.resources.MenuIds
import app.resources.ViewIds
import com.github.piasy.biv.BigImageViewer
import com.telsanex.elisa.view.HackyViewPager
import com.telsanex.kiosque.femmeactuellesenior.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.PagesErrorHandler

/**
 * The reader. Magazine mode shows the issue's pages in a zoomable pager over a thumbnail strip;
 * article mode ("mode_rich") shows its articles' text, one per page. A tap on a page shows or
 * hides the controls, the fab lists the articles of the page, the menu opens the table of contents
 * and the sheet at the bottom holds the page's live links.
 */
class FullSlideshowActivity : SlideshowBaseActivity() {

    companion object {
        private const val EXTRA_PAGE = "page_number"
        private const val EXTRA_PREVIEW = "mode_preview"
        private const val EXTRA_RICH = "mode_rich"
        private const val EXTRA_REF = "article_ref"

        /**
         * page is a page number from 1; 0 opens at the saved bookmark. previewMode opens the preview
         * (no bookmark saved), isSection the articles, at the article ref when it is given.
         */
        @JvmStatic
        fun launch(context: Context, issueId: String, page: Int, previewMode: Boolean, isSection: Boolean, ref: String?) {
            context.startActivity(Intent(context, FullSlideshowActivity::class.java)
                    .putExtra("issue_id", issueId)
                    .putExtra(EXTRA_PAGE, page)
                    .putExtra(EXTRA_PREVIEW, previewMode)
                    .putExtra(EXTRA_RICH, isSection)
                    .putExtra(EXTRA_REF, ref))
        }

        /**
         * Opens the pages at an index from 0, as search results give it.
         */
        @JvmStatic
        fun start(context: Context, issueId: String, page: Int) {
            launch(context, issueId, page + 1, false, false, null)
        }
    }

    var thumbnailPosition = 0
    var isArticleMode = false
    var isPreviewMode = false

    /**
     * Set once the pages are in place in article mode; the article adapter is attached from then on.
     */
    var isPagerReady = false

    val snapHelper: SnapHelper = LinearSnapHelper()

    var pagePagerAdapter: IssueFragmentPagerAdapter? = null

    /**
     * The article adapter; the set-up writes it, onPagerReady and the table of contents put it in
     * the pager.
     */
    var articlePagerAdapter: ArticlePagerAdapter? = null

    /**
     * The preview's watch on its issue, disposed once the page counts are updated.
     */
    var subscription: Disposable? = null

    /**
     * The "live" screen info, tracked with the live link events.
     */
    val liveScreen: Any get() = Success(liveScreenInfo.value)

    private val loads = CompositeDisposable()

    private var liveSheet: BottomSheetBehavior<View>? = null

    override fun getLayoutId() = AppLayouts.elisa_activity_slideshow

    fun getLogTag() = "TAG-" + FullSlideshowActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page views load their images through this loader: local page files directly, any
        // other uri with the app's http client.
        BigImageViewer.initialize(CachingUriLoader(applicationContext, ClientFactory()))
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        isArticleMode = intent.getBooleanExtra(EXTRA_RICH, false)
        isPreviewMode = intent.getBooleanExtra(EXTRA_PREVIEW, false)
        super.setupViews()

        tipListener = ActivityCallback(this)
        overlayView = findViewById(ViewIds.recycler_mag)
        findViewById<FloatingActionButton>(ViewIds.fab)?.setOnClickListener(SlideshowClickListener(this))
        liveSheet = BottomSheetBehavior.from(findViewById<View>(ViewIds.sheet_live)).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(BottomSheetCallback(this@FullSlideshowActivity))
        }
        changeStatusBar()

        currentIssue?.let { issue ->
            IssueManager.fetchLives(this, issue.id)
            loads.add(Single.fromCallable(LoadThumbnailsCallable(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActivitySetupConsumer<Any>(this), PagesErrorHandler<Any>(0, this)))
            loads.add(Single.fromCallable(LoadFirstArticleCallable(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SlideshowSetupConsumer<Any>(this), PagesErrorHandler<Any>(1, this)))
            if (isPreviewMode) {
                subscription = IssueRepository.getInstance(this).observeIssue(issue.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IssuePreviewUpdater<Any>(this))
            }
        }
    }

    override fun onDestroy() {
        loads.clear()
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
        findViewById<HackyViewPager>(ViewIds.viewPager)?.currentItem = currentPage
    }

    /**
     * Sets currentPage from the intent: the article ref or the article bookmark in article mode;
     * the page, or the page bookmark without one, in magazine mode (a landscape spread holds pages
     * 2n and 2n+1).
     */
    fun handleIntent(intent: Intent) {
        val issueId = currentIssue?.id
        val page = intent.getIntExtra(EXTRA_PAGE, 0)
        val ref = intent.getStringExtra(EXTRA_REF)
        currentPage = when {
            isArticleMode && ref != null -> IssueManager.getArticlePosition(this, issueId, ref)
            isArticleMode -> IssueManager.getBookmarkPageIndex(this, issueId)
            page > 0 -> if (resources.getBoolean(FeatureIds.is_landscape)) page / 2 else page - 1
            else -> IssueManager.getBookmarkIndexBefore(this, issueId)
        }
        thumbnailPosition = currentPage
    }

    /**
     * Runs once the page pager is set up: in article mode the article pager takes its place, then
     * the page's extras and the next tutorial are shown.
     */
    fun onPagerReady() {
        if (isArticleMode) {
            isPagerReady = true
            articlePagerAdapter?.let {
                findViewById<HackyViewPager>(ViewIds.viewPager)?.apply {
                    adapter = it
                    currentItem = currentPage
                }
            }
        }
        onPageChanged()
        showNextTutorial()
    }

    /**
     * The strip shows the current page in bold.
     */
    fun updatePageIndicator() {
        (findViewById<RecyclerView>(ViewIds.recycler_mag)?.adapter as? PageThumbnailAdapter)?.let {
            it.selectedPosition = currentPage
            it.notifyDataSetChanged()
        }
    }

    /**
     * Shows the fab when the page has articles and the sheet when it has live links.
     */
    fun onPageChanged() {
        val issueId = currentIssue?.id ?: return
        val fab = findViewById<FloatingActionButton>(ViewIds.fab)
        if (!isArticleMode && IssueManager.getArticlePagesAt(this, issueId, currentPage + 1).isNotEmpty()) {
            fab?.show(FabCallback(this))
        } else {
            fab?.hide(FabCallback(this))
        }

        val pages = if (resources.getBoolean(FeatureIds.is_landscape)) listOf(currentPage * 2, currentPage * 2 + 1) else listOf(currentPage + 1)
        val lives = if (isArticleMode) emptyList() else pages.flatMap { IssueManager.getLives(this, issueId, it) }
        findViewById<ViewGroup>(ViewIds.sheet_live_container)?.let { container ->
            container.removeAllViews()
            lives.forEach { live ->
                container.addView(TextView(this).apply {
                    text = live.title
                    setPadding(0, 24, 0, 24)
                    setOnClickListener(LinkClickListener(live, this@FullSlideshowActivity))
                })
            }
        }
        liveSheet?.state = if (lives.isEmpty()) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The fab: the articles of the current page.
     */
    fun onSlideshowClick() {
        val issueId = currentIssue?.id ?: return
        ArticleSheetFragment.newInstance(issueId, currentPage + 1).show(supportFragmentManager, "articles")
    }

    fun onPageSingleTap() {
        toggleUi()
    }

    fun onPageLongPress() {
        onSlideshowClick()
    }

    /**
     * The reader keeps a black status bar, also after a tip restored the original colour.
     */
    fun changeStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.BLACK
        }
    }

    /**
     * A page file that arrives while the reader is open is shown when it is the current page's.
     */
    override fun onIssueProgress(issue: Issue, percent: Int) {
        if (!isArticleMode && issue.id == currentIssue?.id) pagePagerAdapter?.ensureCurrentFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(if (isArticleMode) MenuIds.elisa_menu_mag_slideshow_rich else MenuIds.elisa_menu_mag_slideshow, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == ViewIds.action_toc) {
            showTocDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Bottom sheet listing the articles of one page; a tap opens the article pager at the article.
     * Its arguments carry "issue_id" and "page_number" (from 1).
     */
    class ArticleSheetFragment : BaseBottomSheetFragment() {

        companion object {
            fun newInstance(issueId: String, page: Int): ArticleSheetFragment {
                return ArticleSheetFragment().apply {
                    arguments = Bundle().apply {
                        putString("issue_id", issueId)
                        putInt("page_number", page)
                    }
                }
            }
        }

        override fun setupDialog(dialog: Dialog, style: Int) {
            val view = View.inflate(context, AppLayouts.elisa_sheet_toc, null)
            val issueId = arguments?.getString("issue_id") ?: ""
            val articles = IssueManager.getArticlePagesAt(requireContext(), issueId, arguments?.getInt("page_number") ?: 1)
            view.findViewById<RecyclerView>(ViewIds.recycler_toc)?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ArticleAdapter(issueId, articles, dialog)
            }
            dialog.setContentView(view)
        }

        inner class ArticleAdapter(private val issueId: String, private val articles: List<ArticleDetail>, private val dialog: Dialog)
            : RecyclerView.Adapter<ArticleViewHolder>() {

            override fun getItemCount() = articles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    ArticleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.elisa_view_item_toc, parent, false))

            override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
                val article = articles[position]
                holder.itemView.findViewById<View>(ViewIds.iv_page_container)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIds.tv_title)?.text = article.title
                holder.itemView.findViewById<TextView>(ViewIds.tv_page)?.text = "Page ${article.page}"
                holder.itemView.setOnClickListener(TocItemClickListener(article, holder.itemView.context, issueId, position,
                        this@ArticleSheetFragment, dialog, holder.itemView))
            }
        }

        class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
