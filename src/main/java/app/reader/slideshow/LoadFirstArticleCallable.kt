/*
 * Fetches the article at index 0 of the activity's current issue. It passes an empty issue id when
 * there is no current issue, and the result can be null.
 */
package app.reader.slideshow

import app.data.cache.model.ArticleDetail
import app.data.manager.IssueManager
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import java.util.concurrent.Callable

class LoadFirstArticleCallable(private val activity: FullSlideshowActivity) : Callable<Any> {

    override fun call(): ArticleDetail? {
        return IssueManager.getArticleAt(
            activity.applicationContext,
            activity.currentIssue?.id ?: "", 0
        )

    }

}
