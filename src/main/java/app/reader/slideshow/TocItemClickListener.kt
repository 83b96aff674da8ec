package app.reader.slideshow

import android.app.Dialog
import android.content.Context
import android.view.View
import app.data.cache.model.ArticleDetail
import app.data.manager.IssueManager
import app.resources.ViewIds
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.elisa.view.HackyViewPager

/**
 * Opens a table-of-contents article in the pager.
 */
class TocItemClickListener(
    private val article: ArticleDetail,
    private val context: Context,
    private val issueId: String,
    pageListPosition: Int,
    private val sheet: FullSlideshowActivity.ArticleSheetFragment,
    private val dialog: Dialog,
    view: View
) : View.OnClickListener {

    /**
     * The click is ignored unless the sheet's activity is a FullSlideshowActivity. Setting article
     * mode makes PageChangeListener return early and lets ArticlePageChangeListener handle later
     * page changes.
     */
    override fun onClick(v: View?) {
        (sheet.activity as? FullSlideshowActivity)?.let {
            val position = IssueManager.getArticlePosition(context, issueId, article.id)
            // Article mode is set before the pager adapter is replaced.
            it.isArticleMode = true

            it.findViewById<HackyViewPager>(ViewIds.viewPager)?.apply {
                adapter = it.articlePagerAdapter

                // This runs after the adapter swap, so the position looked up by article id is
                // applied to the article adapter rather than the page adapter.
                setCurrentItem(position)
            }

            dialog.dismiss()
        }
    }

}
