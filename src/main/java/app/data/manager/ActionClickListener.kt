/*
 * Click handler that hides the host's tip, then calls tutorialManager.markAllTutorialsSeen for
 * that same host.
 */
package app.data.manager

import android.view.View
import app.cache.uri.TipActivity

class ActionClickListener(private val tutorialManager : TutorialManager, private val host : TipActivity) : View.OnClickListener {

    override fun onClick(view : View) {
        host.hideTip()
        tutorialManager.markAllTutorialsSeen(host)
    }
}
