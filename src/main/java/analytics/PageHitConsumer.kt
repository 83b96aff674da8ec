package analytics

/**
 * Dispatches each page hit on the pipeline's observing thread.
 */
internal object PageHitConsumer : d.b.d.f_2<Analytics.PageHit> {

    override fun accept(hit: Analytics.PageHit) {
        hit.dispatch()
    }

}
