package analytics.model.context

/**
 * The tracked screen the trackers receive: the app's TrackedScreen (ScreenInfo implements it).
 */
typealias TrackedContext = app.content.api.TrackedScreen
