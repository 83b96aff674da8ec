/*
 * Page-mode pager listener. On each selected page it moves the thumbnail strip ahead of or behind
 * that page and stores the page as currentPage. Outside preview mode it saves a one-based
 * bookmark, then refreshes the page indicator and notifies the activity.
 */
package app.reader.slideshow

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.data.manager.IssueManager
import app.resources.FeatureIds
import app.resources.ViewIds

class PageChangeListener(private val host: ActivitySetupConsumer<*>) : ViewPager.OnPageChangeListener {
    /**
     * Article mode is ignored here because ArticlePageChangeListener handles it.
     */
    override fun onPageSelected(position: Int) {
        if (host.activity.isArticleMode) return

        // Thumbnails to skip ahead or back: one per page in landscape, two otherwise
        val thumbnailStep = if (host.activity.resources.getBoolean(FeatureIds.is_landscape)) 1 else 2
        // The direction is judged against the old currentPage, so this must run before currentPage
        // is updated. In portrait with currentPage 4, selecting 5 gives 7 and selecting 3 gives 1;
        // selecting 1 gives max(-1, 0) = 0.
        host.activity.thumbnailPosition = if (position >= host.activity.currentPage) position + thumbnailStep else Math.max(
            position - thumbnailStep, 0
        )

        val recycler = host.activity.findViewById<RecyclerView>(ViewIds.recycler_mag)
        // The strip is scrolled and rebound only while visible; notifyDataSetChanged rebinds every
        // thumbnail after the page change.
        if (recycler != null && recycler.visibility == View.VISIBLE) {
            host.activity.findViewById<RecyclerView>(ViewIds.recycler_mag)?.scrollToPosition(host.activity.thumbnailPosition)
            host.activity.findViewById<RecyclerView>(ViewIds.recycler_mag)?.adapter?.notifyDataSetChanged()
        }

        host.activity.currentPage = position

        if (!host.activity.isPreviewMode) {
            // Bookmarks are one-based, so pager position 0 is saved as page 1; a missing issue
            // gives an empty id.
            IssueManager.saveBookmarkPage(
                host.activity.applicationContext,
                host.activity.currentIssue?.id ?: "",
                host.activity.currentPage + 1
            )
        }

        host.activity.updatePageIndicator()

        host.activity.onPageChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

}
