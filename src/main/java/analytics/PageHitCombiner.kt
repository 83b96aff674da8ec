/*
 * Builds a PageHit from a page context and the analytics providers current when the page was
 * emitted.
 */
package analytics

import io.reactivex.functions.BiFunction
import analytics.model.context.TrackedContext
import analytics.provider.AnalyticsProvider

internal object PageHitCombiner : BiFunction<TrackedContext, List<AnalyticsProvider>, Analytics.PageHit> {

    override fun apply(t1: TrackedContext, t2: List<AnalyticsProvider>): Analytics.PageHit {
        return Analytics.PageHit(t1, t2)
    }

}
