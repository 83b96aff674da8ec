package analytics.tracking

/**
 * A tracker of sessions and screen names: the app's analytics Tracker2.
 */
typealias TrackingProvider = app.analytics.tracking.Tracker2
