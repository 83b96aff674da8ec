/*
 * Handles a successful parution response: it maps the network parution to a ParutionMapper, syncs
 * it alone into IssueRepository, then hands the mapped value to the optional callback.
 */
package app.elisa.service

import android.util.Log
import app.data.cache.model.ParutionMapper
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.NetworkParution
import io.reactivex.functions.Consumer

class ParutionConsumer(private val purchaseService: PurchaseService,private val callback: PurchaseService.Callback<ParutionMapper>?) : Consumer<NetworkParution>{
    override fun accept(parution: NetworkParution) {
        Log.i(purchaseService.tag, "response parution by id: $parution")

        val fromParution = ParutionMapper.fromParution(parution)

       // When the weak context reference has been cleared, the cache sync is skipped, but the
       // callback below still receives the mapped parution.
       purchaseService.contextRef?.get()?.run {

            IssueRepository.getInstance(this)
                    .syncIssues(
                            listOf(fromParution)
                    )
        }

        callback?.onSuccess(fromParution)
    }
}
