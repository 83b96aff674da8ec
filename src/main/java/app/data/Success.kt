package app.data

/**
 * A value that is at hand. The reader hands its "live" screen info over in one, which the live
 * link events read as data.
 */
class Success<out T>(val data: T)
