package app.detail.action

import app.cache.uri.ScreenInfo
import com.telsanex.elisa.ui.detail.DetailActivity

/**
 * Read on each call; with no issue, the title and path contain "null".
 */
class DetailTocProvider constructor(val activity: DetailActivity): f.d.b.h_2(0), f.d.a.a_2<Any> {
    override fun invoke(): Any {
        return ScreenInfo("detail-toc",
                "${activity.issue?.title} n${activity.issue?.number}",
                "/detail-toc/${activity.issue?.id}",
                activity)
    }
}
