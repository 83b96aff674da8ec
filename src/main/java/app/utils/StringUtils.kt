package app.utils

import android.content.Context
import android.util.TypedValue
import java.text.Normalizer

object StringUtils {

    /**
     * Density-independent pixels to pixels for the context's display; 0 without a context.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context?): Float =
            context?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), it.resources.displayMetrics) } ?: 0f

    /**
     * Height in pixels of the status bar, 0 when the system declares none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) context.resources.getDimensionPixelSize(it) else 0 }

    /**
     * Drops the accents: "Élégance" gives "Elegance".
     */
    @JvmStatic
    fun deAccent(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}
