/*
 * Takes an issue query result and checks whether the activity's page pager shows as many pages as
 * IssueManager now counts for the first issue. When the counts differ, it resizes and refreshes
 * the pager adapter and the thumbnail adapter, then disposes the activity's subscription.
 */
package app.reader.slideshow

import android.support.v7.widget.RecyclerView
import android.util.Log
import app.data.cache.model.Issue
import app.data.manager.IssueManager
import app.issue.browse.IssueFragmentPagerAdapter
import app.issue.browse.PageThumbnailAdapter
import app.resources.ViewIds
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.elisa.view.HackyViewPager
import io.reactivex.functions.Consumer
import io.requery.query.Result

class IssuePreviewUpdater<T>(private val activity: FullSlideshowActivity)
    : Consumer<Any>
{
    override fun accept(t: Any)
    {
        // The cast throws if t is not a Result; an empty result gives null and nothing happens.
        val updatedIssue = (t as Result<Issue>).firstOrNull()

        if (updatedIssue != null)
        {
            Log.w(activity.getLogTag(), "update issue preview ${updatedIssue.id} (${activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.adapter?.count}) // ${IssueManager.instance.getPageCount(activity, updatedIssue)}")

            // A missing pager or adapter gives null, which never equals the page count, so it also
            // enters the refresh. Example: pager 10, manager 12 → refresh.
            if (activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.adapter?.count != IssueManager.instance.getPageCount(activity, updatedIssue))
            {
                Log.w(activity.getLogTag(), "update issue preview ${updatedIssue.id} -> update adapters !!!!!")

                val fragPagerAdapter = activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.adapter as? IssueFragmentPagerAdapter
                // The count comes from the adapter's own issue and its page URLs, not from
                // updatedIssue.
                fragPagerAdapter?.also { adapter ->

                    adapter.count = IssueManager.instance.getPageUrls(adapter.context, adapter.issue).size
                    adapter.notifyDataSetChanged()
                }

                val pageThumbAdapter = activity.findViewById<RecyclerView>(ViewIds.recycler_mag)?.adapter as? PageThumbnailAdapter
                pageThumbAdapter?.also { adapter ->

                    val thumbCount = IssueManager.instance.getPageCount(adapter.context, adapter.issue)
                    // Landscape items hold two pages: 12 pages give 6 items, 13 also give 6.
                    adapter.itemCount = thumbCount / if (adapter.isLandscape) 2 else 1
                    adapter.notifyDataSetChanged()
                }

                // Does nothing if the activity has no subscription.
                activity.subscription?.dispose()
            }
        }
    }
}
