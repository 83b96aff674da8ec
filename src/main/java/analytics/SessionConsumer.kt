/*
 * Receives each SessionHit on the scheduler thread and runs its dispatch.
 */
package analytics

import io.reactivex.functions.Consumer

internal object SessionConsumer : Consumer<Analytics.SessionHit> {

    override fun accept(hit: Analytics.SessionHit) {
        hit.dispatch()
    }

}
