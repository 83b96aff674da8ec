/*
 * Receives each PageHit on the scheduler thread and runs its dispatch.
 */
package analytics

import io.reactivex.functions.Consumer

internal object PageHitConsumer : Consumer<Analytics.PageHit> {

    override fun accept(hit: Analytics.PageHit) {
        hit.dispatch()
    }

}
