/*
 * Lists an issue's table of contents, one row per PageInfo, showing its title, its page range and,
 * when showCovers is set, a cached page thumbnail. Each bound row keeps its PageInfo in the view
 * tag. A click reads that tag and opens either a section slideshow or the plain slideshow at the
 * entry's first page.
 */
package app.issue.browse

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telsanex.elisa.data.network.model.PageInfo
import com.telsanex.kiosque.femmeactuellesenior.R
import com.bumptech.glide.Glide
import app.data.manager.IssueManager
import app.reader.slideshow.SectionSlideshowLauncher
import app.reader.slideshow.SlideshowLauncher

class TocAdapter(
        private val issueId: String,
        private val toc: List<PageInfo>,
        private val showCovers: Boolean,
        private val articleMode: Boolean
) : RecyclerView.Adapter<TocAdapter.TocViewHolder>() {

    override fun getItemCount() = toc.size

    override fun onBindViewHolder(holder: TocViewHolder, position: Int) {
        toc.getOrNull(position)?.let {
            holder.title?.setText(it.title)

            holder.page?.let { tv ->
                tv.text = if (it.pages.size > 1) "Pages ${it.pages.firstOrNull()?.toString()} à ${it.pages.lastOrNull()?.toString()}" else "Page ${it.pages.firstOrNull()?.toString()}"
            }
            // The click handler reads the entry from this tag, so a recycled row always opens the
            // entry it was last bound to.
            holder.itemView.tag = it
            if (showCovers) {
                holder.coverContainer?.visibility = View.VISIBLE
                holder.cover?.let {
                    it.context?.let {
                        // The thumbnail is looked up by adapter position, not by the entry's page
                        // numbers.
                        Glide.with(it).load(IssueManager.instance.getCachedPageFileUrl(it, issueId, position))
                                .placeholder(R.drawable.elisa_cover_placeholder).into(holder.cover)
                    }
                }
            } else {
                holder.coverContainer?.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TocViewHolder {
        // Inflating with a null parent drops the layout params declared on the item's root, so
        // RecyclerView assigns its default params.
        val tocItem = LayoutInflater.from(parent.context).inflate(R.layout.elisa_view_item_toc, null)
        return TocViewHolder(tocItem)
    }

    inner class TocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            val info = v.tag as? PageInfo
            info?.let {
                // The section launch happens only in article mode and when the issue is
                // available. Otherwise the plain slideshow opens.
                if (articleMode && IssueManager.instance.isIssueAvailable(v.context, issueId)) {
                    SectionSlideshowLauncher.launchWithSection(v.context, issueId, it.pages.firstOrNull()
                            ?: 1, it.articles.firstOrNull()?.refId ?: "")
                } else {
                    SlideshowLauncher.launch(v.context, issueId, it.pages.firstOrNull() ?: 1)
                }
            }
        }

        /**
         * Covers may be absent from the layout, so they are nullable and bind skips them when
         * null.
         */
        val cover: ImageView? = itemView.findViewById<ImageView>(R.id.iv_page)
        val coverContainer: CardView? = itemView.findViewById<CardView>(R.id.iv_page_container)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val page = itemView.findViewById<TextView>(R.id.tv_page)

        init {
            itemView.setOnClickListener(this)
        }

    }
}
