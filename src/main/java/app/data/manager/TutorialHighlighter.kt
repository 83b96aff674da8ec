package app.data.manager

import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.support.annotation.ColorInt

/**
 * Tints the copy of a tip's target view with a colour, so the target stands out on the tip shade.
 */
class TutorialHighlighter {

    fun highlight(drawable: BitmapDrawable, @ColorInt color: Int) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
