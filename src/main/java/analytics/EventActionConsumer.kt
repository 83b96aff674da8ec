/*
 * Receives each EventActionHit on the scheduler thread and runs its dispatch.
 */
package analytics

import io.reactivex.functions.Consumer

internal object EventActionConsumer : Consumer<Analytics.EventActionHit> {

    override fun accept(hit: Analytics.EventActionHit) {
        hit.dispatch()
    }

}
