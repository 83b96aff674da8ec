package app.detail.action

import app.cache.uri.ScreenInfo
import com.telsanex.elisa.ui.detail.DetailSimpleActivity

/**
 * Read on each call; with no issue, the title and path contain "null".
 */
class DetailPageProvider constructor(val activity: DetailSimpleActivity): f.d.b.h_2(0), f.d.a.a_2<Any> {
    override fun invoke(): Any {
        return ScreenInfo("detail",
                "${activity.issue?.title} n${activity.issue?.number}",
                "/detail/${activity.issue?.id}",
                activity)
    }
}
