/*
 * Builds a new Paint whose color is the accent color resolved through the held context, returning
 * it as Any on each invocation.
 */
package app.ui.drawing

import android.content.Context
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import app.resources.ColorResources

internal class AccentPaintProvider(private val context: Context) : () -> Any {

        override operator fun invoke(): Any {
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, ColorResources.colorAccent)
            return paint
        }
}
