package analytics.provider

/**
 * A tracker of pages and events: the app's Tracker2 (AbstractTracker implements it).
 */
typealias AnalyticsProvider = app.tracking.Tracker2
