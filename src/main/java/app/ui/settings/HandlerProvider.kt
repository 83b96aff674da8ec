/*
 * Creates a Handler bound to the calling thread's Looper on each invocation.
 */
package app.ui.settings

import android.os.Handler

internal object HandlerProvider : () -> Any {
        override operator fun invoke(): Any {
            return Handler()
        }
}
