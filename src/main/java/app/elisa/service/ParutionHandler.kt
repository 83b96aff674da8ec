/*
 * Consumes a single parution response. A non-null parution becomes an Issue, and its content is
 * refreshed in IssueRepository while the service still holds a context. Its zip and pages values
 * then go to their separate callbacks.
 */
package app.elisa.service

import android.content.Context
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.NetworkParution

internal class ParutionHandler<T>(
    private val purchaseService: PurchaseService,
    private val zipCallback: PurchaseService.Callback<List<*>>?,
    private val pagesCallback: PurchaseService.Callback<List<*>>?
) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val parution = o as NetworkParution?
        Log.w(PurchaseService.TAG, "success parution: $parution")
        if (parution != null) {
            val context: Context? = purchaseService.contextRef?.get()
            if (context != null) {
                val issue = Issue.fromParution(parution)
                IssueRepository.instance(context)?.refreshIssueContent(issue)

            }
            // The callbacks still run when the context is gone, so callers get the data without
            // the cache refresh.
            zipCallback?.onSuccess(parution.zip)
            pagesCallback?.onSuccess(parution.pages)
        }
    }
}
