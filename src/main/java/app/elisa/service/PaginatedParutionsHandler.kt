/*
 * Consumes one page of parutions. Each one becomes an Issue tied to the local section that matches
 * titleId and tagId, and the issues are synced through IssueRepository. The callback then learns
 * whether more pages may follow: 10 items gives true, 7 gives false.
 */
package app.elisa.service

import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.NetworkParution

internal class PaginatedParutionsHandler<T>(
    private val purchaseService: PurchaseService,
    private val titleId: String,
    private val tagId: String,
    private val callback: PurchaseService.Callback<Boolean>?
) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val paginatedResponse = o as List<NetworkParution>
        Log.w(
            PurchaseService.TAG,
            "response paginated issues for tag : $paginatedResponse"
        )

        val context = purchaseService.contextRef?.get()
        if (context != null) {
            // If no section matches both ids, nothing is synced, but the callback still gets the
            // page-size result.
            IssueRepository.instance(context)?.findSectionByIds(titleId, tagId)
                ?.let { onlineSection ->
                    IssueRepository.instance(context)?.syncIssues(
                        paginatedResponse.map {
                            Issue.fromParution(it).apply {
                                sectionTagId = onlineSection.idValue
                            }
                        })
                }
            // a full page means more issues may follow
            callback?.onSuccess(paginatedResponse.size == 10)
        }
    }
}
