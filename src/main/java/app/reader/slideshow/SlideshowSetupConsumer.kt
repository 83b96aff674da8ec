/*
 * When an ArticleDetail arrives, builds a new ArticlePagerAdapter for the activity's issue and
 * stores it on the activity. It attaches the adapter only if the pager is ready, then registers an
 * ArticlePageChangeListener built from this consumer.
 */
package app.reader.slideshow

import app.data.cache.model.ArticleDetail
import app.issue.browse.ArticlePagerAdapter
import app.resources.ViewIds
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.elisa.view.HackyViewPager
import io.reactivex.functions.Consumer

class SlideshowSetupConsumer<T>(val activity: FullSlideshowActivity)
    : Consumer<Any>
{
    override fun accept(t: Any)
    {
        // Throws if t is not an ArticleDetail.
        val resource = t as ArticleDetail

        activity.articlePagerAdapter = ArticlePagerAdapter (activity.supportFragmentManager, activity, activity.findViewById<HackyViewPager>(ViewIds.viewPager), activity.issue)

        // Otherwise the adapter is only stored on the activity.
        if (activity.isPagerReady) activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.adapter = activity.articlePagerAdapter

        activity.findViewById<HackyViewPager>(ViewIds.viewPager)?.addOnPageChangeListener (ArticlePageChangeListener (this))
    }
}
