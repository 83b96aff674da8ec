/*
 * Pairs an event name with the latest enabled tracker list to make an EventHit.
 */
package analytics

import io.reactivex.functions.BiFunction
import analytics.tracking.TrackingProvider

internal object EventCombiner : BiFunction<String, List<TrackingProvider>, Analytics.EventHit> {

    override fun apply(t1: String, t2: List<TrackingProvider>): Analytics.EventHit {
        return Analytics.EventHit(t1, t2)
    }

}
