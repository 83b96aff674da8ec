package analytics

/**
 * Dispatches each event action hit; debug mode skips all providers.
 */
internal object EventActionConsumer : d.b.d.f_2<Analytics.EventActionHit> {

    override fun accept(hit: Analytics.EventActionHit) {
        hit.dispatch()
    }

}
