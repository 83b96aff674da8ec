/*
 * Consumes an AllRights response. Every granted parution becomes an Issue, linked to a section tag
 * when both its title and tag ids are present. If a context is held, the list is synced with the
 * Android receipts through IssueRepository. The callback then gets the issues, or the first
 * prismashop error message.
 */
package app.elisa.service

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.SectionTag
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.AllRights
import com.telsanex.elisa.data.network.model.Receipts

internal class RightsHandler<T>(
    private val purchaseService: PurchaseService,
    private val receipts: Receipts,
    private val callback: PurchaseService.Callback<List<Issue>>?
) : io.reactivex.functions.Consumer<T> {
    override fun accept(o: T) {
        val allrights = o as AllRights
        Log.w(PurchaseService.TAG, "rights: $allrights")
        val onlineIssues = ArrayList<Issue>()
        for (parution in allrights.rights) {
            val netIssue = Issue.fromParution(parution)
            // Both ids must be non-empty, so the !! assertions below hold; otherwise sectionTagId
            // keeps what Issue.fromParution set.
            if (!TextUtils.isEmpty(parution.titleId) && !TextUtils.isEmpty(parution.tagId)) {
                netIssue.sectionTagId = SectionTag.buildId(parution.titleId!!, parution.tagId!!)
            }
            onlineIssues.add(netIssue)
        }
        val context: Context? = purchaseService.contextRef?.get()
        if (context != null) {

            IssueRepository.instance(context).syncReceipts(onlineIssues, receipts.androidReceipts)
        }
        val errors = allrights.errors
        val prismaErrors = errors?.prismashop
        // A null errors object or an empty prismashop list counts as success. Any error turns the
        // call into a failure, even though the receipts were already synced above.
        if (prismaErrors == null || prismaErrors.isEmpty()) {
            callback?.onSuccess(onlineIssues)
        } else {
            if (callback != null) {
                val firstError = prismaErrors.firstOrNull()
                // A first error without a message is reported as an empty string.
                val errorMsg = firstError?.message ?: ""
                callback.onError(errorMsg)
            }
        }
    }

}
