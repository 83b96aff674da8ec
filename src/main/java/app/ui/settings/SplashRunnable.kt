package app.ui.settings

internal class SplashRunnable(private val splashActivity: SplashRunnableFactory) : Runnable {
        /**
         * The activity is read from the factory only when this runs.
         */
        override fun run() {
            splashActivity.activity.goToMain()
        }
}
