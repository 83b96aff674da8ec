/*
 * Receives each EventHit on the scheduler thread and runs its dispatch.
 */
package analytics

import io.reactivex.functions.Consumer

internal object EventConsumer : Consumer<Analytics.EventHit> {

    override fun accept(hit: Analytics.EventHit) {
        hit.dispatch()
    }

}
