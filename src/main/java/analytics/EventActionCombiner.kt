/*
 * Builds an EventActionHit that pairs an event with the analytics providers current when it was
 * emitted.
 */
package analytics

import io.reactivex.functions.BiFunction
import analytics.provider.AnalyticsProvider

internal object EventActionCombiner : BiFunction<Analytics.EventAction, List<AnalyticsProvider>, Analytics.EventActionHit> {

    override fun apply(t1: Analytics.EventAction, t2: List<AnalyticsProvider>): Analytics.EventActionHit {
        return Analytics.EventActionHit(t1, t2)
    }

}
