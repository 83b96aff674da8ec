/*
 * Sets up the slideshow screen when a load result arrives. It builds the horizontal thumbnail
 * strip for the current issue and creates the page pager adapter, attaching it to the pager only
 * outside article mode. It then hooks PageChangeListener to the pager, jumps to currentPage and
 * posts PagerReadyTask a little later. All state it reads or writes lives on the
 * FullSlideshowActivity.
 */
package app.reader.slideshow

import android.os.Handler
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.issue.browse.IssueFragmentPagerAdapter
import app.issue.browse.PageThumbnailAdapter
import app.resources.ViewIds
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.elisa.view.HackyViewPager
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ActivitySetupConsumer<T>(val activity: FullSlideshowActivity) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(thumbnails: T) {
        // The thumbnail strip and snap helper are set up only when there is a current issue; the
        // page adapter below is built either way.
        activity.currentIssue?.let {
            activity.findViewById<RecyclerView>(ViewIds.recycler_mag).apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                adapter = PageThumbnailAdapter(activity, activity.findViewById<HackyViewPager>(ViewIds.viewPager), it)
            }
            activity.snapHelper.attachToRecyclerView(activity.findViewById(ViewIds.recycler_mag))
            // Position 0 is where a new strip already starts, so the scroll is skipped then.
            if (activity.thumbnailPosition != 0) {
                activity.findViewById<RecyclerView>(ViewIds.recycler_mag).scrollToPosition(activity.thumbnailPosition)
            }
        }

        activity.pagePagerAdapter = IssueFragmentPagerAdapter(
            activity.supportFragmentManager,
            activity,
            activity.findViewById<HackyViewPager>(ViewIds.viewPager),
            activity.currentIssue,
            activity.isPreviewMode
        )

        if (!activity.isArticleMode) activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.adapter =
            activity.pagePagerAdapter

        // The listener is attached before the jump to currentPage below, so a jump that changes
        // the item reaches PageChangeListener just as a swipe would.
        activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.addOnPageChangeListener(PageChangeListener(this))

        // handleIntent runs before setCurrentItem, so the pager lands on whatever currentPage
        // holds once the intent has been handled.
        activity.handleIntent(activity.intent)

        activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.setCurrentItem(activity.currentPage)

        activity.updatePageIndicator()

        val mainLooper = Looper.getMainLooper()
        // PagerReadyTask runs on the main looper 300 ms later; toMillis on a millisecond value
        // returns it unchanged.
        Handler(mainLooper).postDelayed(
            PagerReadyTask(this),
            TimeUnit.MILLISECONDS.toMillis(300)
        )

    }
}
