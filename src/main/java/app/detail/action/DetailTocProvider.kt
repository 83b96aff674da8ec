/*
 * Builds a fresh "detail-toc" screen on every call from the current issue, with the label "Title
 * nNumber" and the path "/detail-toc/<id>". A null issue field prints as "null".
 */
package app.detail.action

import app.cache.uri.ScreenInfo
import app.content.api.TrackedScreen
import com.telsanex.elisa.ui.detail.DetailActivity

class DetailTocProvider constructor(val activity: DetailActivity): () -> TrackedScreen {
    override fun invoke(): TrackedScreen {
        return ScreenInfo("detail-toc",
                "${activity.issue?.title} n${activity.issue?.number}",
                "/detail-toc/${activity.issue?.id}",
                activity)
    }
}
