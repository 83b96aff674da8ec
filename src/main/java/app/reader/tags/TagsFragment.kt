/*
 * Shows a grid of issue covers for one section tag, drawn from the item list of a
 * TagsPresenterImpl. onCreate builds that presenter with this fragment as its view, and the
 * presenter reaches the presenter field only through onResult, which TagsContract.setPresenter
 * calls. onViewCreated installs the grid, the adapter over the presenter's list and the endless
 * scroll listener, which onDestroyView removes again. The companion reads the arguments; the id
 * argument may hold "id;subtitle".
 */
package app.reader.tags

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.LayoutRes
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.cache.uri.SubscribingFragment
import app.content.api.TrackedScreen
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.elisa.service.PurchaseService
import app.resources.AppLayouts
import app.resources.IntegerValues
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.telsanex.elisa.view.RatioCardView

class TagsFragment
    : SubscribingFragment<TagsPresenter>(), TagsContract
{
    // Screen info is built by TitleTagFactory on first access, then reused.
    private val trackingLazy = lazy (TitleTagFactory(this))
    override fun getScreenInfoLazy(): Lazy<TrackedScreen?> = trackingLazy

    // Shared through getScrollListener with PresenterStatusCallback, which resets isLoading and
    // loadMoreEnabled after each page request.
    private val scrollListener = TagsScrollListener(this, 2)

    // Looked up on every access; null while the fragment has no view.
    private val recycler_tag: RecyclerView? get() = view?.findViewById(ViewIds.recycler_tag)

    override fun onResult(result: TagsPresenter) { presenter = result }

    override fun clearSubscriptions() {}

    @LayoutRes override fun getLayoutId() = AppLayouts.elisa_fragment_tag

    @CallSuper override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Skipped when there is no context; the new instance is not kept here.
        context?.also { context ->

            TagsPresenterImpl (PurchaseService.getInstance(context), IssueRepository.getInstance(context), this, context)
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        presenter.destroy()
    }

    @CallSuper override fun onDestroyView()
    {
        // Removed before super, matching the add in onViewCreated, so a rebuilt view does not get
        // a second listener.
        recycler_tag?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    @CallSuper override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        recycler_tag?.setHasFixedSize(true)

        context?.also { context ->

            (GridLayoutManager(context, resources.getInteger(IntegerValues.span_count), GridLayoutManager.VERTICAL, false)).also { layoutManager ->

                recycler_tag?.layoutManager = layoutManager
            }

            // Throws unless the presenter is a TagsPresenterImpl. The adapter wraps the same list
            // IssuesUpdateConsumer clears and refills, so notifyDataChanged shows new issues
            // without a new adapter.
            recycler_tag?.adapter = TagsAdapter((presenter as TagsPresenterImpl).items)
        }

        recycler_tag?.addOnScrollListener(scrollListener)
    }

    fun notifyDataChanged()
    {
        recycler_tag?.adapter?.notifyDataSetChanged()
    }

    inner class TagsAdapter (private val issues: List<Issue>)
        : RecyclerView.Adapter<TagViewHolder>()
    {
        override fun getItemCount() = issues.size

        override fun onBindViewHolder(holder: TagViewHolder, pos: Int)
        {
            // Out-of-range positions or a detached fragment skip binding, leaving the holder's
            // previous content.
            issues.getOrNull(pos)?.also { item -> context?.also { context ->

                holder.pageText?.text = "Num\u00e9ro ${item.number}"
                holder.dateText?.text = IssueManager.instance.formatDate(item.date)

                // Sets the cover's aspect ratio, then invalidates so the card redraws with it.
                holder.cardContainer?.setRatio(item.ratio)
                holder.cardContainer?.invalidate()

                holder.coverImage?.also { coverImage -> Glide.with(context).load(IssueManager.instance.getIssueUrl(item.id)).into(coverImage) }

                // The icon resource is chosen per issue id by IssueManager.
                holder.downloadImage?.setImageDrawable(AppCompatResources.getDrawable(context, IssueManager.instance.getStatusIcon(context, item.id)))
                // Stored for TagViewHolder.onClick, which opens this issue.
                holder.itemView.tag = item
            }}
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): TagViewHolder
        {
            return TagViewHolder(LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_view_cover_tags, null))
        }
    }

    class TagViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        // Any of these may be null; binding uses safe calls and skips missing views.
        val coverImage: ImageView? = itemView.findViewById(ViewIds.iv_cover)
        val cardContainer: RatioCardView? = itemView.findViewById(ViewIds.container_cover)
        val pageText: TextView? = itemView.findViewById(ViewIds.tv_page)
        val dateText: TextView? = itemView.findViewById(ViewIds.tv_date)
        val downloadImage: ImageView? = itemView.findViewById(ViewIds.iv_download)

        init
        {
            itemView.setOnClickListener(this)
        }

        // Items with no Issue tag yet ignore the click.
        override fun onClick(view: View)
        {
            (view.tag as? Issue)?.also { issue -> Providers.navigator.openIssue(view.context, issue) }
        }
    }

    companion object
    {
        // Either value may be null; the getters below then return null.
        fun newInstance (sectionTagId: String?, sectionTagTitle: String?) = TagsFragment().apply {

            arguments = Bundle().apply {

                putString ("sectionTagId", sectionTagId)
                putString ("sectionTagTitle", sectionTagTitle)
            }
        }

        fun getPresenter (fragment: TagsFragment) = fragment.presenter

        fun getScrollListener (fragment: TagsFragment) = fragment.scrollListener

        fun getSectionTagId (fragment: TagsFragment): String?
        {
            // "12;Culture" gives "12"; "12" without a semicolon gives "12"; no argument gives
            // null.
            fragment.arguments?.getString ("sectionTagId")?.split(";")?.also { array -> return array.getOrNull(0) }
            return null
        }

        fun getSectionTagTitle (fragment: TagsFragment): String?
        {
            return fragment.arguments?.getString ("sectionTagTitle")
        }

        fun getSectionTagSubtitle (fragment: TagsFragment): String?
        {
            // "12;Culture" gives "Culture"; "12" gives null, since there is no second part.
            fragment.arguments?.getString ("sectionTagId")?.split(";")?.also { array -> return array.getOrNull(1) }
            return null
        }
    }
}
