/*
 * Hands out a new, empty Path, typed as Any, on each invocation.
 */
package app.ui.drawing

import android.graphics.Path

internal object PathProvider : () -> Any {
        override operator fun invoke(): Any {
            return Path()
        }
}
