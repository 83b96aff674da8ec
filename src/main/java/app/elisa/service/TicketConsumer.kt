/*
 * When a ticket arrives, stores its token and expiry against the parution hash in the issue
 * repository, then asks the purchase service for the parution by that token, passing the same
 * callback. The request is still made when no context is held and nothing was stored.
 */
package app.elisa.service

import android.content.Context
import android.util.Log
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.Ticket
import io.reactivex.functions.Consumer

internal class TicketConsumer<T>(
        val purchaseService: PurchaseService,
        val hash: String,
        val callback: PurchaseService.Callback<List<*>>?
) : Consumer<T> {
    override fun accept(t: T) {
        val tokenData = t as Ticket
        val tag = purchaseService.tag
        Log.w(tag, "success token: " + tokenData)
        val context: Context? = purchaseService.contextRef?.get()
        context?.let {
            IssueRepository.getInstance(context).setIssueToken(
                    hash,
                    tokenData.expireDate,
                    tokenData.token,
                    2
            )
        }
        purchaseService.requestParutionByToken(tokenData.token, callback, null)
    }
}
