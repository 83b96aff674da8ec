/*
 * Creates a new CrashlyticsTracker on each call and returns it typed only as Any.
 */
package app.common.kiosk.providers

internal object CrashlyticsTrackerFactory : () -> Any {

        override operator fun invoke(): Any {
            return app.tracking.crashlytics.CrashlyticsTracker()
        }

}
