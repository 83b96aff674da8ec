package analytics.tracking

/**
 * A tracker of sessions and screen names: the app's SessionTracker.
 */
typealias TrackingProvider = app.analytics.tracking.SessionTracker
