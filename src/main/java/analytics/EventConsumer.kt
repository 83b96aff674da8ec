package analytics

/**
 * Dispatches each event hit; debug mode skips all trackers.
 */
internal object EventConsumer : d.b.d.f_2<Analytics.EventHit> {

    override fun accept(hit: Analytics.EventHit) {
        hit.dispatch()
    }

}
