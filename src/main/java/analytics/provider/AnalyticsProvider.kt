package analytics.provider

/**
 * A tracker of pages and events: the app's PageTracker (AbstractTracker implements it).
 */
typealias AnalyticsProvider = app.tracking.PageTracker
