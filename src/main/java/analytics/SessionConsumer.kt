package analytics

/**
 * Dispatches the session hit, which clears the activity reference afterwards.
 */
internal object SessionConsumer : d.b.d.f_2<Analytics.SessionHit> {

    override fun accept(hit: Analytics.SessionHit) {
        hit.dispatch()
    }

}
