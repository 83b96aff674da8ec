package ui.recycler

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

import app.reader.tags.TagsFragment
import app.reader.tags.TagsPresenterImpl
import app.reader.tags.TagsScrollListener

/**
 * The class endless of the scroll listener.
 * @param visibleThreshold The visible threshold.
 */
abstract class EndlessScrollListener(var visibleThreshold: Int) : RecyclerView.OnScrollListener() {
    /**
     * Setting this to false stops all further loads triggered by scrolling.
     */
    var loadMoreEnabled = true
    /**
     * Once set, this blocks loads until cleared outside this class when data arrives; otherwise
     * paging stops.
     */
    var isLoading: Boolean = false

    /**
     * Call when the recycle_view is scrolled.
     * @param recyclerView The recycle_view.
     * @param dx The dx.
     * @param dy The dy.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        // Only downward scrolls (dy > 0) can trigger a load.
        if (layoutManager != null && dy > 0 && loadMoreEnabled && !isLoading) {
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItem = getFirstVisibleItem(layoutManager)
            // -1 means the layout manager is neither linear nor staggered, so no load is
            // attempted.
            if (firstVisibleItem == -1) {
                return
            }
            // The minimum amount of items to have below your current scroll position before loading more.
            if (totalItemCount - recyclerView.childCount <= firstVisibleItem + this.visibleThreshold) {
                // Set before the request so later scroll events do not start a second load.
                isLoading = true
                (TagsFragment.getPresenter((this as TagsScrollListener).fragment) as TagsPresenterImpl).loadData()
            }
        }
    }

    /**
     * Method responsible for first visible item.
     * @param layoutManager The layout manager.
     */
    private fun getFirstVisibleItem(layoutManager: RecyclerView.LayoutManager?): Int {
        val adapterPosition: Int
        when(layoutManager) {
            is LinearLayoutManager ->  adapterPosition = layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager ->  {
                // Passing null lets the manager allocate the array. An empty result falls back to
                // position 0.
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null)
                adapterPosition = if (firstVisibleItemPositions.size - 1 >= 0) firstVisibleItemPositions[0] else 0
            }
            else -> adapterPosition = -1
        }
        return adapterPosition
    }
}
