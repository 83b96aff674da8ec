/*
 * Returns a fresh GoogleAnalyticsTracker, typed as Any, on every invocation.
 */
package app.data.providers

internal object GoogleAnalyticsTrackerFactory : () -> Any {

        override operator fun invoke(): Any {
            return app.tracking.analytics.GoogleAnalyticsTracker()
        }

}
