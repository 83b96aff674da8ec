/*
 * Base fragment that shows the presenter's list in a grid: section titles span a full row and
 * issue covers take one cell each. The presenter's issues list is used directly by the adapter,
 * the span lookup and the empty-view check, so after reload only refreshList is needed to rebind
 * the rows and toggle the empty placeholder. Each cover shows its download state from
 * IssueManager. In edit mode it also shows load and delete buttons, which queue or remove the
 * issue, track an analytics event and refresh. Progress callbacks refresh at most once every five
 * seconds, and completion refreshes at once.
 */
package app.ui.main.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.Snackbar
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.AppLayouts
import app.resources.DrawableIds
import app.resources.IntegerValues
import app.resources.ViewIds
import app.cache.uri.IssueLoadingFragment
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.cache.model.TitreMapper
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.download.IssueLoader
import com.bumptech.glide.Glide
import com.telsanex.elisa.view.RatioCardView
import analytics.Analytics
import java.util.concurrent.TimeUnit

/**
 * Fragment displaying issue sections and issues cover in a grid
 */
abstract class BaseLibraryFragment : IssueLoadingFragment<LibraryPresenter>(), LibraryContract {

    /**
     * Flipped by the edit menu item and read through isEditMode while binding, to show or hide
     * each cover's button row.
     */
    protected var editMode: Boolean = false

    /**
     * Time in milliseconds of the last progress-driven refresh. Starting at 0 means the first
     * progress call always refreshes.
     */
    private var lastRefresh: Long = 0

    /**
     * Subclasses give the ids of the empty placeholder and the grid. Both are looked up in the
     * fragment's view on every refresh.
     */
    abstract fun getEmptyViewId(): Int

    abstract fun getRecyclerViewId(): Int

    /**
     * Must run before onViewCreated, which casts this presenter to LibraryBasePresenter to build
     * the adapter.
     */
    override fun onResult(result: LibraryPresenter) {
        presenter = result
    }

    override fun onRefresh() = refreshList()

    /**
     * The edit item toggles edit mode and rebinds every row so the covers show or hide their
     * buttons. Any other item returns false so it can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == ViewIds.action_edit) {
            editMode = !editMode
            refreshList()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(getRecyclerViewId())?.setHasFixedSize(true)

        context?.let {
            // With a span_count of 3, for example, a section row takes all 3 cells and covers sit
            // three to a row.
            val spanCount = resources.getInteger(IntegerValues.span_count)
            view.findViewById<RecyclerView>(getRecyclerViewId())?.let { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(it, spanCount, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = LibrarySpanSizeLookup(
                            spanCount = spanCount,
                            fragment = this@BaseLibraryFragment)
                }
            }
            // The adapter wraps the presenter's own list object, not a copy, so changes made by
            // reload appear after notifyDataSetChanged.
            view.findViewById<RecyclerView>(getRecyclerViewId())?.adapter = LibraryAdapter((presenter as LibraryBasePresenter).issues)
            updateEmptyView()
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Shows the next tutorial tip 300 ms after the fragment becomes visible to the user,
        // posted on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
                /* r = */ ShowNextTutorialRunnable(
                        fragment = this),
                /* delayMillis = */ 300)
    }

    /**
     * The placeholder is visible only while the presenter's list is empty, and GONE otherwise.
     */
    fun updateEmptyView() {
        view?.findViewById<View>(getEmptyViewId())?.visibility =
                if ((presenter as LibraryBasePresenter).issues.isEmpty()) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Rebinds every row and then re-checks the empty view. Progress, completion, edit toggles and
     * button clicks all come through here.
     */
    open fun refreshList() {
        view?.findViewById<RecyclerView>(getRecyclerViewId())?.adapter?.notifyDataSetChanged()
        updateEmptyView()
    }

    inner class LibraryAdapter(val issues: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // Type 0 is a cover (ParutionMapper). Everything else, including a position out of
            // range, is type 1 and gets a section holder.
            return if (issues.getOrNull(position) is ParutionMapper) { 0 } else { 1 }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            if (viewType == 0) {
                val view = LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_cover_library, null)
                viewHolder = CoverViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_section_library, null)
                viewHolder = SectionViewHolder(view)
            }

            return viewHolder
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Binding is skipped for a missing position or a detached fragment, whose context is
            // null.
            val item = issues.getOrNull(position) ?: return
            var context = context ?: return

            when {
                // A row is bound only when the item type matches the holder type. Any mismatch is
                // only logged.
                item is TitreMapper && viewHolder is SectionViewHolder -> {
                    viewHolder.titleText?.text = item.sectionTitleValue
                }
                item is ParutionMapper && viewHolder is CoverViewHolder -> {
                        // Every ParutionMapper in the list is expected to be an Issue, or this
                        // cast throws.
                        val issue = item as Issue

                        viewHolder.pageText?.text = "Numéro " + issue.number
                        viewHolder.dateText?.text = IssueManager.formatDate(issue.date)

                        // The card takes the issue's aspect ratio before the cover image loads.
                        // invalidate redraws it with the new ratio.
                        viewHolder.coverContainer?.setRatio(issue.ratio)
                        viewHolder.coverContainer?.invalidate()

                        // Glide loads the cover from the id-based URL and shows the placeholder
                        // drawable until it arrives.
                        viewHolder.coverImage?.let {
                            Glide.with(context)
                                    .load(IssueManager.getIssueUrl(issue.id))
                                    .placeholder(DrawableIds.elisa_cover_placeholder)
                                    .into(it)
                        }

                        // Three states. Ready shows the status icon. Queued shows the progress bar
                        // and a number. Neither also shows the status icon. Ready is checked
                        // first, so an issue that is both ready and queued shows the icon.
                        if (IssueManager.isIssueReady(context, issue.id)) {
                            viewHolder.downloadIcon?.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                            /* context = */ context,
                                            /* resId = */ IssueManager.getStatusIcon(
                                            /* context = */ context,
                                            /* id = */ issue.id)))
                            viewHolder.progressBar?.visibility = View.GONE
                            viewHolder.progressValue?.visibility = View.GONE
                            viewHolder.downloadIcon?.visibility = View.VISIBLE
                        } else if (IssueManager.isIssueQueued(context, issue.id)) {
                            viewHolder.downloadIcon?.visibility = View.GONE
                            viewHolder.progressBar?.visibility = View.VISIBLE
                            viewHolder.progressValue?.visibility = View.VISIBLE
                            // The text is the value returned by IssueManager.getPageCount for this
                            // issue.
                            viewHolder.progressValue?.text = IssueManager.getPageCount(context, issue).toString()

                        } else {
                            viewHolder.downloadIcon?.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                            /* context = */ context,
                                            /* resId = */ IssueManager.getStatusIcon(
                                            /* context = */ context,
                                            /* id = */ issue.id)))
                            viewHolder.progressBar?.visibility = View.GONE
                            viewHolder.progressValue?.visibility = View.GONE
                            viewHolder.downloadIcon?.visibility = View.VISIBLE
                        }

                        // The whole card is tagged with its item so CoverViewHolder.onClick can
                        // recover it.
                        viewHolder.itemView.tag = item

                        // Edit mode darkens the cover and shows the button row for this row.
                        if (isEditMode(this@BaseLibraryFragment)) {

                            viewHolder.foreground?.foreground =
                                    AppCompatResources.getDrawable(
                                            /* context = */ context,
                                            /* resId = */ DrawableIds.elisa_bg_round_rect_dark)

                            viewHolder.buttonContainer?.visibility = View.VISIBLE
                            // Load is offered only when the issue is neither ready nor queued.
                            viewHolder.loadButton?.visibility =
                                    if (!IssueManager.isIssueReady(context, issue.id) &&
                                            !IssueManager.isIssueQueued(context, issue.id)) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            // Delete is offered while queued, or when any pages are loaded under
                            // either flag of loadProgress.
                            viewHolder.deleteButton?.visibility =
                                    if (IssueManager.isIssueQueued(context, issue.id) ||
                                            IssueLoader.loadProgress(context, issue.id, false) > 0 ||
                                            IssueLoader.loadProgress(context, issue.id, true) > 0) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            // The buttons are tagged only in edit mode, when they are visible and
                            // can be clicked.
                            viewHolder.loadButton?.tag = item
                            viewHolder.deleteButton?.tag = item
                        } else {
                            // Holders are recycled, so the overlay and button row must be cleared
                            // here or an edit-mode look would stay on reused rows.
                            viewHolder.foreground?.foreground = null
                            viewHolder.buttonContainer?.visibility = View.GONE
                        }
                    }
                else -> Log.w("TAG", "unknown type")
            }
        }

        override fun getItemCount(): Int {
            return issues.size
        }
    }

    /**
     * One listener serves the card and both buttons. It tells them apart by which view was
     * clicked.
     */
    inner class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val coverImage: ImageView? = itemView.findViewById(ViewIds.iv_cover)
        val coverContainer: RatioCardView? = itemView.findViewById(ViewIds.container_cover)
        val foreground: FrameLayout? = itemView.findViewById(ViewIds.iv_cover_foreground)
        val pageText: TextView? = itemView.findViewById(ViewIds.tv_page)
        val dateText: TextView? = itemView.findViewById(ViewIds.tv_date)
        val downloadIcon: ImageView? = itemView.findViewById(ViewIds.iv_download)
        val progressBar: ProgressBar? = itemView.findViewById(ViewIds.progress_mag_2)
        val progressValue: TextView? = itemView.findViewById(ViewIds.progress_value)
        val buttonContainer: View? = itemView.findViewById(ViewIds.btn_container)
        val loadButton: View? = itemView.findViewById(ViewIds.iv_load)
        val deleteButton: View? = itemView.findViewById(ViewIds.iv_delete)

        init {
            itemView.setOnClickListener(this)
            loadButton?.setOnClickListener(this)
            deleteButton?.setOnClickListener(/* l = */ this)
        }

        override fun onClick(view: View) {
            // The item comes from the clicked view's tag. An untagged view gives null and the
            // click is ignored.
            val issue = view.tag as? ParutionMapper
            issue?.let { mapper ->
                when (view) {
                    itemView -> {
                        // Opens the issue only while the button row is hidden, so tapping the card
                        // in edit mode does nothing.
                        if (buttonContainer?.visibility != View.VISIBLE) {
                            Providers.navigator.openIssue(view.context, mapper)
                        }
                    }
                    loadButton -> {
                        // The event is tracked only when a screen info exists. The download starts
                        // either way.
                        BaseLibraryFragment.getScreenInfoLazy(this@BaseLibraryFragment)?.value?.let { screenInfo ->
                            val magazine = mapper as Issue
                            Analytics.trackEvent(screenInfo, "magazine", "download-manual", "${magazine.title} n${magazine.number}", null)
                        }
                        // After queueing, the rows rebind so this cover switches to its queued
                        // state, and the snackbar confirms the download.
                        IssueManager.queueIssue(view.context, (mapper as Issue).id)
                        refreshAdapter()
                        showSnackbar(this@BaseLibraryFragment, "Chargement du magazine ...")
                        refreshList()
                    }
                    deleteButton -> {
                        BaseLibraryFragment.getScreenInfoLazy(this@BaseLibraryFragment)?.value?.let { screenInfo ->
                            val magazine = mapper as Issue
                            Analytics.trackEvent(screenInfo, "magazine", "download-remove", "${magazine.title} n${magazine.number}", null)
                        }
                        // The issue is removed through IssueManager before the list is rebuilt and
                        // rebound.
                        IssueManager.deleteIssue(view.context, (mapper as Issue).id)
                        // No stored row changes, so the list is rebuilt here: the Downloads tab
                        // drops the issue, and its empty view shows after the last one.
                        BaseLibraryFragment.getPresenter(this@BaseLibraryFragment).reload()
                        refreshAdapter()
                        showSnackbar(this@BaseLibraryFragment, "Suppression des données ...")
                        refreshList()
                    }
                }
            }
        }

        /**
         * Only notifies the adapter. Unlike refreshList, it does not touch the empty view.
         */
        private fun refreshAdapter() {
            this@BaseLibraryFragment.view?.findViewById<RecyclerView>(getRecyclerViewId())?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Holder for full-width section rows, showing only a title.
     */
    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleText: TextView? = itemView.findViewById(ViewIds.tv_title)
    }

    override fun onIssueProgress(issue: Issue, progress: Int) {
        // Throttle example: a call at 1000 ms with lastRefresh 0 refreshes and stores 1000. A call
        // at 4000 ms (3000 elapsed) is skipped. A call at 6000 ms refreshes again.
        val now = System.currentTimeMillis()
        if (now - lastRefresh >= TimeUnit.SECONDS.toMillis(5)) { // refresh every 5 seconds
            refreshList()
            lastRefresh = now
        }
    }

    override fun onIssueDone(issue: Issue?) {
        // Completion refreshes at once, whatever the throttle, and leaves lastRefresh unchanged.
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions are cleared once the view is gone, so later callbacks do not refresh a
        // destroyed view.
        clearSubscriptions()
    }

    /**
     * Static helpers through which the inner holders and LibrarySpanSizeLookup read the fragment's
     * state.
     */
    companion object {

        @JvmStatic
        protected fun isEditMode(fragment: BaseLibraryFragment): Boolean {
            return fragment.editMode
        }

        @JvmStatic
        fun getPresenter(fragment: BaseLibraryFragment): LibraryPresenter {
            return fragment.presenter
        }

        @JvmStatic
        fun getScreenInfoLazy(fragment: BaseLibraryFragment) = fragment.getScreenInfoLazy()

        @JvmStatic
        protected fun showSnackbar(fragment: BaseLibraryFragment, text: String) {
            // The snackbar is anchored to the activity's main coordinator. Nothing is shown if the
            // fragment is detached or that view is missing.
            fragment.activity?.findViewById<View>(ViewIds.main_coordinator)?.let {
                Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
