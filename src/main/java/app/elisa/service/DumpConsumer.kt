/*
 * Handles a successful dump upload by logging the Dump, saving its elisaErrorCode as a dump id in
 * default shared preferences, and then passing that same code to the callback. Saving needs both
 * the purchase service's context and the repository's context to still be held; if either is gone,
 * nothing is saved but the callback still runs.
 */
package app.elisa.service

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.data.cache.sync.IssueRepository
import com.telsanex.elisa.data.network.model.Dump
import io.reactivex.functions.Consumer

internal class DumpConsumer<T>(val purchaseService: PurchaseService,
                               val callback: PurchaseService.Callback<String?>?) : Consumer<T> {
    override fun accept(t: T) {
        val dumpData = t as Dump
        val tag = purchaseService.tag
        Log.w(tag, "success dump data: $dumpData")
        val context: Context? = purchaseService.contextRef?.get()
        context?.let {
            val issueRepository = IssueRepository.getInstance(it)
            // If a context is held but elisaErrorCode is null, this throws before the callback is
            // reached.
            val dumpId = dumpData.elisaErrorCode!!
            // The dump id goes into the purchase service context's default preferences under
            // "key_elisa_receipt_dump_id".
            issueRepository.contextRef?.get()?.let { repositoryContext ->
                PreferenceManager.getDefaultSharedPreferences(repositoryContext).edit()
                        .putString("key_elisa_receipt_dump_id", dumpId).apply()
            }
        }
        callback?.onSuccess(dumpData.elisaErrorCode)
    }
}
