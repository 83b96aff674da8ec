package app.ui.drawing

import a.b.j.b.b_2
import android.content.Context
import android.graphics.Paint
import app.resources.ColorResources

internal class AccentPaintProvider(private val context: Context) : () -> Any {

        /**
         * Each call builds a new Paint in the accent colour resolved from the context.
         */
        override operator fun invoke(): Any {
            val paint = Paint()
            paint.color = b_2.a(context, ColorResources.colorAccent)
            return paint
        }
}
