package app.data.manager

import android.view.MotionEvent
import android.view.View
import app.cache.uri.TipActivity

class ReaderTouchListener (reader: TipActivity) : View.OnTouchListener {
    // dismiss tip when the reader is clicked
    private val reader: TipActivity


    init {
        this.reader = reader
    }

    /**
     * Dismisses the tip when the finger lifts. Every event is consumed, so the view itself never
     * receives the touch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            reader.dismissTip()
        }
        return true
    }

}
