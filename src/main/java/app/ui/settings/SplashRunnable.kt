/*
 * When run, launches the main screen from the activity held by its SplashRunnableFactory.
 */
package app.ui.settings

import com.telsanex.kiosque.ui.SplashActivity

internal class SplashRunnable(private val splashActivity: SplashRunnableFactory) : Runnable {
        override fun run() {
            SplashActivity.launchMain(splashActivity.activity)
        }
}
