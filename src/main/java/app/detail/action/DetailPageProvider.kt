/*
 * Builds a fresh "detail" screen for tracking on every call, with the label "Title nNumber" and
 * the path "/detail/<id>". A null issue field prints as "null".
 */
package app.detail.action

import app.cache.uri.ScreenInfo
import app.content.api.TrackedScreen
import com.telsanex.elisa.ui.detail.DetailSimpleActivity

class DetailPageProvider constructor(val activity: DetailSimpleActivity): () -> TrackedScreen {
    override fun invoke(): TrackedScreen {
        return ScreenInfo("detail",
                "${activity.issue?.title} n${activity.issue?.number}",
                "/detail/${activity.issue?.id}",
                activity)
    }
}
