/*
 * Consumes a Ticket. While a context is held, its token and expiry date are stored for the given
 * tag in IssueRepository. The service is then asked for the parution matching that token, with the
 * callback forwarded.
 */
package app.elisa.service

import android.content.Context
import android.util.Log
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.Ticket

internal class TokenHandler<T>(
    private val purchaseService: PurchaseService,
    private val tag: String,
    private val callback: PurchaseService.Callback<List<*>>?
) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val ticket = o as Ticket
        Log.w(PurchaseService.TAG, "success token: $ticket")
        val context: Context? = purchaseService.contextRef?.get()
        if (context != null) {
            IssueRepository.instance(context).setIssueToken(tag, ticket.expireDate, ticket.token, 1)
        }
        purchaseService.requestParutionByToken(ticket.token, null, callback)
    }
}
