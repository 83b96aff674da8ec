/*
 * Touch listener that dismisses the host TipActivity's tip when a finger lifts.
 */
package app.data.manager

import android.view.MotionEvent
import android.view.View
import app.cache.uri.TipActivity

class TipTouchListener (host: TipActivity) : View.OnTouchListener {
    // dismiss tip when the host is clicked
    private val host: TipActivity


    init {
        this.host = host
    }

    /**
     * Returns true for every event, so all touches are consumed; only ACTION_UP dismisses the tip.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            host.dismissTip()
        }
        return true
    }

}
