/*
 * Builds the home screen as a vertical list. When there are banners, the first row is a paged
 * carousel with a dot indicator; every row after it is a section holding a horizontal strip of
 * issue covers. SectionsAdapter holds the presenter's own sections and banners lists, and
 * updateContent re-renders from them by notifying both adapters. Each section's cover ids are
 * queried from the issue repository at bind time, and each cover then looks its issue up again by
 * id. A Timer firing every five seconds starts when the carousel row is created and stops in
 * onDestroyView or cancelTimer.
 */
package app.home.carousel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cache.uri.ScreenInfo
import app.cache.uri.SubscribingFragment
import app.data.cache.model.CarouselItem
import app.data.cache.model.Issue
import app.data.cache.model.SlideImageMapper
import app.data.cache.model.TitreMapper
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import app.resources.AppLayouts
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.IntegerValues
import app.resources.ResourceIds
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.telsanex.elisa.view.RatioCardView
import java.util.Timer
import java.util.concurrent.TimeUnit

class HomeFragment : SubscribingFragment<HomePresenter>(), HomeContract {

    /**
     * Non-null only while auto-scrolling runs. startTimer checks it to avoid starting a second
     * timer, and both cancel paths reset it to null.
     */
    private var autoScrollTimer: Timer? = null
    /** A new task each time: a TimerTask can be scheduled only once. */
    private val autoScrollTask get() = AutoScrollTask(this)

    override fun getLayoutId(): Int = AppLayouts.elisa_fragment_home

    companion object {
        private val TAG = "TAG-${HomeFragment::class.java.simpleName}"
        fun newInstance() = HomeFragment()

        /**
         * Starts at most one timer per fragment. The first run is immediate, then one runs every
         * 5,000 ms at a fixed rate, so delayed runs are caught up in bursts. The task runs on the
         * Timer's own thread, not the main thread.
         */
        fun startTimer(instance: HomeFragment) {
            if (instance.autoScrollTimer == null) {
                val timer = Timer()
                timer.scheduleAtFixedRate(instance.autoScrollTask, 0, TimeUnit.SECONDS.toMillis(5))
                instance.autoScrollTimer = timer
            }
        }

        /**
         * Cancelling discards the scheduled task. Clearing the field lets a later startTimer
         * create a fresh Timer, since a cancelled Timer cannot accept new tasks.
         */
        fun cancelTimer(instance: HomeFragment) {
            instance.autoScrollTimer?.cancel()
            instance.autoScrollTimer = null
        }
    }

    /**
     * Resolved once, on first access, from HomeRouteProvider given this fragment. Later calls
     * return the cached ScreenInfo, even when that value is null.
     */
    private val routeLazy: Lazy<ScreenInfo?> = lazy(HomeRouteProvider(this))

    override fun getScreenInfoLazy(): Lazy<ScreenInfo?> = routeLazy

    /**
     * Stores the presenter that onViewCreated and updateContent later cast to CarouselPresenter.
     */
    override fun onResult(result: HomePresenter) {
        presenter = result
    }

    override fun clearSubscriptions() {}

    fun cancelTimer() = HomeFragment.cancelTimer(this)

    /**
     * Only hides the loading overlay; neither adapter is notified here.
     */
    override fun onRefresh() {
        view?.findViewById<FrameLayout>(ViewIds.progress_catalog)?.let {
            it.visibility = FrameLayout.INVISIBLE
        }
    }

    /**
     * Stops auto-scrolling before the view hierarchy that holds the pager is torn down, so no
     * further timer runs follow.
     */
    override fun onDestroyView() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // The constructed presenter is not kept here; the presenter field is set only through
            // onResult. With no context attached, nothing is constructed at all.
            CarouselPresenter(PurchaseService.getInstance(it), this, context)
        }
    }

    /**
     * Requires presenter to be set by now, since the casts below throw on null or on any other
     * presenter type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the adapter
        context?.let { context ->
            view.findViewById<RecyclerView>(ViewIds.recycler_mag_store)?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // Rows always take the full width of the list
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    val params = super.generateDefaultLayoutParams()
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    return params
                }
            }

            // The adapter keeps these list references, so changes made to the lists show up after
            // updateContent calls notifyDataSetChanged.
            view.findViewById<RecyclerView>(ViewIds.recycler_mag_store)?.adapter = SectionsAdapter((presenter as CarouselPresenter).sections, (presenter as CarouselPresenter).banners)

            // An empty sections list is treated as still loading, so the overlay stays visible
            // until sections arrive.
            if ((presenter as CarouselPresenter).sections.isEmpty()) {
                view.findViewById<FrameLayout>(ViewIds.progress_catalog)?.let {
                    it.visibility = FrameLayout.VISIBLE
                }
            } else {
                view.findViewById<FrameLayout>(ViewIds.progress_catalog)?.let {
                    it.visibility = FrameLayout.INVISIBLE
                }
            }
        }
    }

    /**
     * Re-renders both the section list and the carousel pager, then hides the list while sections
     * are empty. INVISIBLE keeps the list's space in the layout, unlike GONE.
     */
    fun updateContent() {
        view?.findViewById<RecyclerView>(ViewIds.recycler_mag_store)?.adapter?.notifyDataSetChanged()
        // The carousel's pager shows the same banners list, so it is told of the change too.
        view?.findViewById<ViewPager>(ViewIds.viewPager)?.adapter?.notifyDataSetChanged()
        view?.findViewById<ViewGroup>(ViewIds.recycler_mag_store)?.let {
            it.visibility = if ((presenter as CarouselPresenter).sections.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class SectionsAdapter(private val sections: List<TitreMapper>,
                                private val carousel: List<SlideImageMapper>) : RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Index of the enlarged indicator dot. Each carousel bind resets it to 0, and
         * CarouselPageChangeListener moves it on every page change.
         */
        var selectedPosition = 0

        /**
         * The carousel takes a row only when it has banners. For example, 3 sections with 5
         * banners give 4 rows, while 3 sections with no banners give 3.
         */
        override fun getItemCount(): Int {
            val carouselCount = if (carousel.isEmpty()) 0 else 1
            return sections.size + carouselCount
        }

        /**
         * Both row kinds are inflated with a null parent, so they carry no layout params. The
         * RecyclerView then asks the layout manager for defaults, which is where the full-width
         * override in onViewCreated takes effect.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder: BaseViewHolder
            if (viewType == 0) {
                // Carousel view
                val view = LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_carousel, null)
                // Creating the carousel row is what starts auto-scrolling; startTimer ignores the
                // call when a timer already runs.
                startTimer(this@HomeFragment)
                viewHolder = CarouselViewHolder(view)

            } else {
                // Section Header view and recycler
                val view = LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_section, null)
                // Each section row gets its own horizontal strip, and fixed size tells it that
                // item changes do not alter its own size.
                view.findViewById<RecyclerView>(ViewIds.recycler_section).setHasFixedSize(true)
                view.findViewById<RecyclerView>(ViewIds.recycler_section).layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)

                viewHolder = SectionViewHolder(view)
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (holder is HomeFragment.SectionViewHolder) {
                // Section rows shift by one when the carousel occupies row 0. For example, row 2
                // reads sections[1] when banners exist and sections[2] when they do not.
                sections.getOrNull(position - if (carousel.isEmpty()) 0 else 1)?.let { section ->

                    holder.title?.text = section.sectionTitleValue
                    context?.let { context ->
                        // fetch / acquire data
                        val maxPreviewItems = resources.getInteger(IntegerValues.home_item_count)
                        // Only the part of the id before the first ';' becomes the tag; for
                        // example, "news;x" gives "news". Issues whose tags start with it are
                        // matched.
                        val sectionTag = section.idValue.split(";").firstOrNull() ?: ""

                        // The query runs right here during bind, newest issues first and capped at
                        // the preview count. Only the ids are kept.
                        val issues: List<String> = IssueRepository.getInstance(context).dataStore
                                .select(Issue::class.java)
                                .where(Issue.TAGS.like("$sectionTag%"))
                                .orderBy(Issue.DATE.desc())
                                .limit(maxPreviewItems)
                                .get()
                                .toList()
                                .map { it.id }

                        holder.recycler?.adapter = IssueAdapter(issues)
                        // The more button appears only when the strip is full. With a limit of 6,
                        // six results show it even if no seventh issue exists, and five results
                        // hide it.
                        holder.moreButton?.visibility = if (issues.size < maxPreviewItems) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // The section is stored on both the button and the row, so handlers that
                        // receive only the view can reach it.
                        holder.moreButton?.tag = section
                        // bg alternation
                        holder.itemView.tag = section
                        // Colors follow the adapter position. With the carousel present, the first
                        // section (position 1) is white and the second (position 2) is light grey.
                        holder.itemView.setBackgroundColor(
                                ContextCompat.getColor(context, if (position % 2 == 0) ColorResources.ultraUltraLightGrey
                                else ColorResources.white))
                    }
                }
            } else if (holder is HomeFragment.CarouselViewHolder) {
                // one page listener per row, however often it is bound
                holder.pager?.clearOnPageChangeListeners()
                holder.pager?.addOnPageChangeListener(CarouselPageChangeListener(this, holder))
                // A new CarouselPagerAdapter is set on every bind, so the pages are rebuilt from
                // the current banners list.
                holder.pager?.adapter = CarouselPagerAdapter(carousel)
                // A new adapter starts the pager at page 0, so the enlarged dot follows it.
                selectedPosition = 0
                holder.pager?.setPageTransformer(false, BackgroundFinder())
                val dotSize = resources.getDimensionPixelSize(DimenIds.pager_indicator_size)
                val dotMargin = resources.getDimensionPixelSize(DimenIds.pager_indicator_margin)

                // Dots are rebuilt from scratch, so a rebound row never keeps dots left over from
                // an earlier bind.
                holder.indicator?.removeAllViews()
                // One dot is added per banner, so dot index equals page index, which the page
                // listener relies on when scaling getChildAt(position).
                carousel.forEach { _ ->
                    val dot = View(context)
                    dot.setBackgroundResource(DrawableIds.elisa_dot)
                    val params = LinearLayout.LayoutParams(dotSize, dotSize)
                    params.leftMargin = dotMargin
                    params.rightMargin = dotMargin
                    holder.indicator?.addView(dot, params)
                }

                // Only the selected dot is enlarged; the others are fresh views and keep scale 1.
                val set = AnimatorSet()
                set.play(ObjectAnimator.ofFloat(holder.indicator?.getChildAt(selectedPosition), "scaleX", 2f))
                        .with(ObjectAnimator.ofFloat(holder.indicator?.getChildAt(selectedPosition), "scaleY", 2f))
                set.start()
            }
        }

        /**
         * Type 0 is the carousel, and only row 0 gets it, and only when banners exist; every other
         * row is a section (type 1).
         */
        override fun getItemViewType(position: Int): Int {
            return if (carousel.isEmpty() || position != 0) {
                1

            } else {
                0
            }
        }

        /**
         * Gives CarouselPageChangeListener access to the fragment's screen info.
         */
        fun getFragment() = this@HomeFragment
    }

    inner class CarouselPagerAdapter(val carousel: List<SlideImageMapper>) : PagerAdapter() {

        override fun getCount(): Int {
            return carousel.size
        }

        /**
         * Each page's key object is its own root view, exactly as instantiateItem returns it.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Each page inflates its layout and, when an entry exists at that position, loads its
         * background and foreground images with Glide. It then gets a click listener bound to its
         * position and is added to the container.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(AppLayouts.elisa_view_carousel_item, container, false)

            carousel.getOrNull(position)?.let {
                // Every entry is assumed to be a CarouselItem; the click listener's cast relies on
                // the same assumption.
                val item = it as CarouselItem

                Glide.with(view.context)
                        .load(item.proxy.get(CarouselItem.backgroundImageProperty))
                        .into(view.findViewById<ImageView>(ViewIds.iv_background))

                Glide.with(view.context)
                        .load(item.foregroundImage)
                        .into(view.findViewById<ImageView>(ViewIds.iv_foreground))
            }

            view.setOnClickListener(CarouselItemClickListener(view, this, position, container))

            // PagerAdapter leaves adding the page to the adapter itself, and destroyItem removes
            // it again.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as? View)
        }

        fun getFragment() = this@HomeFragment
    }

    /**
     * Covers are bound from ids alone. Each bind looks the issue up by id, and when none is found
     * the holder is left as it was.
     */
    inner class IssueAdapter(private val issueIds: List<String>) : RecyclerView.Adapter<CoverViewHolder>() {

        override fun getItemCount(): Int {
            return issueIds.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_cover, null)
            return CoverViewHolder(view)
        }

        override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
            issueIds.getOrNull(position)?.let { issueId ->
                context?.let { context ->
                    IssueRepository.getInstance(context).findIssue(issueId)?.let { issue ->
                        val issueManager = IssueManager
                        holder.dateText?.text = issueManager.formatDate(issue.date)
                        holder.ratioCard?.setRatio(issue.ratio)
                        holder.ratioCard?.invalidate()
                        this@HomeFragment.context?.let {
                            holder.cover?.let { imageView ->
                                Glide.with(it).load(issueManager.getIssueUrl(issue.id)).into(imageView)
                            }
                        }

                        // Ready takes precedence over stored. The value -1 means neither and
                        // clears the icon, so a recycled holder does not keep the previous one.
                        val downloadDrawableId = when {
                            issueManager.isIssueReady(context, issueId) -> DrawableIds.elisa_ic_status_downloaded
                            issueManager.isIssueStored(context, issueId) -> DrawableIds.elisa_ic_status_downloaded_home
                            else -> -1
                        }

                        if (downloadDrawableId != -1) {
                            holder.downloadIcon?.setImageDrawable(AppCompatResources.getDrawable(context, downloadDrawableId))
                        } else {
                            holder.downloadIcon?.setImageDrawable(null)
                        }

                        // set arbitrary tag for other actions
                        holder.itemView.tag = issue
                        // text styles
                        val colorId = if (position == 0) ColorResources.elisaColorAccent
                        else ColorResources.textStrong

                        // The first cover in each strip, which is the newest issue given the
                        // query's date order, shows the "last" title in the accent color. The
                        // other covers show their issue number.
                        holder.pageText?.setTextColor(ContextCompat.getColor(context, colorId))
                        holder.pageText?.text = if (position == 0) {
                            getString(ResourceIds.home_mag_title_last)
                        } else {
                            getString(ResourceIds.home_mag_title, issue.number)
                        }
                    }
                }
            }
        }
    }

    /**
     * Common base, so SectionsAdapter can hold both row kinds; bind tells them apart with is
     * checks.
     */
    abstract class BaseViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SectionViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        val title: TextView? = itemView.findViewById<TextView>(ViewIds.tv_title)
        val recycler: RecyclerView? = itemView.findViewById<RecyclerView>(ViewIds.recycler_section)
        val moreButton: Button? = itemView.findViewById<Button>(ViewIds.btn_more)
        val context: Context? get() = itemView.context

        init {
            // The more button's listener is attached once, when the holder is built, and is given
            // this holder.
            moreButton?.setOnClickListener(SectionClickListener(this))
        }
    }

    /**
     * Either view may be absent from the inflated layout; bind code skips absent ones through safe
     * calls.
     */
    inner class CarouselViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        val pager: ViewPager? = itemView.findViewById<ViewPager>(ViewIds.viewPager)
        val indicator: LinearLayout? = itemView.findViewById<LinearLayout>(ViewIds.viewPagerIndicator)
    }

    /**
     * Needs nothing from the fragment, since a click reads its issue from the view's tag, which
     * IssueAdapter sets on bind.
     */
    class CoverViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cover: ImageView? = itemView.findViewById<ImageView>(ViewIds.iv_cover)
        val ratioCard: RatioCardView? = itemView.findViewById<RatioCardView>(ViewIds.container_cover)
        val pageText: TextView? = itemView.findViewById<TextView>(ViewIds.tv_page)
        val dateText: TextView? = itemView.findViewById<TextView>(ViewIds.tv_date)
        val downloadIcon: ImageView? = itemView.findViewById<ImageView>(ViewIds.iv_download)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Any tag that is not an Issue, including the null tag of a row never bound, is ignored.
         */
        override fun onClick(v: View) {
            (v.tag as? Issue)?.let {
                Providers.navigator.openIssue(v.context, it)
            }
        }
    }
}
