package analytics.model.context

/**
 * The tracked screen the trackers receive: the app's PageInfo2 (ScreenInfo implements it).
 */
typealias TrackedContext = app.content.api.PageInfo2
