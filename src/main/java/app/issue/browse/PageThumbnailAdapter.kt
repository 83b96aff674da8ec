/*
 * Lists page thumbnails for an issue in a RecyclerView and moves the ViewPager to the page that is
 * tapped. In landscape each item covers two pages with two images; otherwise each item covers one
 * page. Every bound view stores its position as its tag, which the holder's click handler reads to
 * work out which pages to load first, reorder the issue's page list around them, and queue them
 * with IssueLoader.
 */
package app.issue.browse

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.data.cache.model.Issue
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.download.IssueLoader
import app.resources.AppLayouts
import app.resources.FeatureIds
import app.resources.ViewIds
import com.bumptech.glide.Glide

class PageThumbnailAdapter(val context: Context, private val viewPager: ViewPager, val issue: Issue) : RecyclerView.Adapter<PageThumbnailAdapter.ThumbnailViewHolder>() {

    var selectedPosition = 0

    val isLandscape = context.resources.getBoolean(FeatureIds.is_landscape)

    /**
     * Integer division halves the count in landscape, so 15 pages give 7 items and the last odd
     * page gets no thumbnail.
     */
    @JvmField var itemCount = IssueManager.getPageCount(context, issue) / (if (isLandscape) 2 else 1)

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ThumbnailViewHolder {
        // Inflating with a null parent drops the root's layout params.
        val v = LayoutInflater.from(viewGroup.context).inflate(AppLayouts.elisa_view_page_mini, null)
        return ThumbnailViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ThumbnailViewHolder, position: Int) {
        val tag: CharSequence

        if (isLandscape) {
            // Item 3 covers pages 6 and 7 and is labelled "Page 6-7". Item 0 is always labelled
            // "Sommaire" but still loads indices 0 and 1.
            val leftIndex = 2 * position
            val rightIndex = leftIndex + 1

            tag = if (position == 0) "Sommaire" else "Page $leftIndex-$rightIndex"

            viewHolder.pageLabel?.text = tag
            // Only the label of the item matching selectedPosition is bold. This adapter never
            // changes that value itself.
            viewHolder.pageLabel?.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)

            viewHolder.thumbnailLeft?.let { target ->
                Glide.with(context)
                        .load(IssueManager.getPageUrlPreferLocal(issue.id!!, leftIndex))
                        .into(target)
            }

            viewHolder.thumbnailRight?.let { target ->
                Glide.with(context)
                        .load(IssueManager.getPageUrlPreferLocal(issue.id!!, rightIndex))
                        .into(target)
            }
        } else {
            // In portrait, item 3 is labelled "Page 4" and loads page index 4, one above its
            // position.
            tag = if (position == 0) "Sommaire" else "Page " + (position + 1)

            viewHolder.pageLabel?.text = tag
            viewHolder.pageLabel?.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)

            viewHolder.thumbnailLeft?.let { target ->
                Glide.with(context)
                        .load(IssueManager.getPageUrlPreferLocal(issue.id!!, position + 1))
                        .into(target)
            }
        }

        // onClick reads this tag to know which item was tapped. A view without an Int tag does
        // nothing.
        viewHolder.itemView.tag = position
    }

    inner class ThumbnailViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        val thumbnailLeft: ImageView?
        val thumbnailRight: ImageView?
        val pageLabel: TextView?

        init {
            pageLabel = v.findViewById(ViewIds.tv_page)
            thumbnailLeft = v.findViewById(ViewIds.iv_page)
            thumbnailRight = v.findViewById(ViewIds.iv_page_2)

            v.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            view.let { v ->
                val tag = v.tag
                if (tag is Int) {
                    val position = tag

                    // first page to load around the selected item
                    val firstPage = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                        position * 2
                    else
                        position - 1

                    val ctx = v.context
                    val id = issue.id!!

                    // Cancels this issue's current load before queuing a new order.
                    IssueLoader.cancelLoadFor(id, false)

                    IssueRepository.getInstance(ctx).findIssue(id)?.let { issue ->
                        val isIssueStored = IssueManager.isIssueStored(ctx, id)
                        var pages: List<IssuePage> = IssueManager.getIssuePages(ctx, issue, false)
                        val reOrdered = ArrayList<IssuePage>()

                        // For first page 6 the order is 6, 7, 8, 9, 5, 4, 10, 11, 3, 2: the tapped
                        // pair first, then pairs alternating forward and back.
                        for (coeff in 0..2) {
                            IssueLoader.addPage(reOrdered, pages, firstPage + 2 * coeff)
                            IssueLoader.addPage(reOrdered, pages, firstPage + 1 + 2 * coeff)

                            if (coeff != 0) {
                                IssueLoader.addPage(reOrdered, pages, firstPage + 1 - 2 * coeff)
                                IssueLoader.addPage(reOrdered, pages, firstPage - 2 * coeff)
                            }
                        }
                        // This drops by list position, not page number. For first page 6, the
                        // first 5 entries are removed, so earlier pages are queued only if the
                        // window above added them.
                        if (firstPage > 1)
                            pages = pages.drop(firstPage - 1)

                        // distinct keeps the first occurrence, so the prioritised window stays
                        // ahead of the rest of the list.
                        pages = reOrdered.plus(pages).distinct()

                        IssueLoader.loadPageList(ctx, id, pages, false, !isIssueStored, 0)
                    }

                    // The pager moves to the tapped item even when the issue lookup returns null.
                    viewPager.currentItem = position
                }
            }
        }
    }
}
