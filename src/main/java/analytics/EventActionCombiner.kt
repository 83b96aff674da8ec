package analytics

import analytics.provider.AnalyticsProvider

/**
 * Pairs each event action with the latest enabled analytics provider list.
 */
internal object EventActionCombiner : d.b.d.c_2<Analytics.EventAction, List<AnalyticsProvider>, Analytics.EventActionHit> {

    override fun apply(t1: Analytics.EventAction, t2: List<AnalyticsProvider>): Analytics.EventActionHit {
        return Analytics.EventActionHit(t1, t2)
    }

}
