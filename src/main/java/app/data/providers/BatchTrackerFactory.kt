/*
 * Supplies a new BatchTracker, typed as Any, each time it is invoked.
 */
package app.data.providers

internal object BatchTrackerFactory : () -> Any {

        override operator fun invoke(): Any {
            return app.tracking.batch.BatchTracker()
        }

}
