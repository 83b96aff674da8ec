package app.detail.action

import app.cache.uri.ScreenInfo
import app.content.api.PageInfo2
import com.telsanex.elisa.ui.detail.DetailActivity

/**
 * Read on each call; with no issue, the title and path contain "null".
 */
class DetailTocProvider constructor(val activity: DetailActivity): () -> PageInfo2 {
    override fun invoke(): PageInfo2 {
        return ScreenInfo("detail-toc",
                "${activity.issue?.title} n${activity.issue?.number}",
                "/detail-toc/${activity.issue?.id}",
                activity)
    }
}
