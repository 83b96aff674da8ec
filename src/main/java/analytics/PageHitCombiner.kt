package analytics

import analytics.model.context.TrackedContext
import analytics.provider.AnalyticsProvider

/**
 * Pairs each tracked page with the latest enabled analytics provider list.
 */
internal object PageHitCombiner : d.b.d.c_2<TrackedContext, List<AnalyticsProvider>, Analytics.PageHit> {

    override fun apply(t1: TrackedContext, t2: List<AnalyticsProvider>): Analytics.PageHit {
        return Analytics.PageHit(t1, t2)
    }

}
