/*
 * Holds a splash activity and creates a SplashRunnable bound to itself per invocation.
 */
package app.ui.settings

import com.telsanex.kiosque.ui.SplashActivity

internal class SplashRunnableFactory(val activity: SplashActivity) : () -> Any {

        override operator fun invoke(): Any {
            return SplashRunnable(this)
        }
}
