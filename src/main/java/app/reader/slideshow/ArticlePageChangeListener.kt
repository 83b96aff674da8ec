/*
 * Pager listener for article mode: each selected position becomes currentPage. Outside preview
 * mode, the id of the article at that position is saved as the issue's bookmark. An empty issue id
 * is used when there is no current issue.
 */
package app.reader.slideshow

import android.support.v4.view.ViewPager
import app.data.manager.IssueManager

class ArticlePageChangeListener(private val owner: SlideshowSetupConsumer<*>) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Page mode is left to PageChangeListener, which returns early in article mode.
        if (!owner.activity.isArticleMode) return
        owner.activity.currentPage = position

        if (!owner.activity.isPreviewMode) {
            IssueManager.saveBookmarkArticle(
                owner.activity.applicationContext,
                owner.activity.currentIssue?.id ?: "",
                IssueManager.getArticleAt(
                    owner.activity.applicationContext,
                    owner.activity.currentIssue?.id ?: "",
                    owner.activity.currentPage
                )?.id
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
