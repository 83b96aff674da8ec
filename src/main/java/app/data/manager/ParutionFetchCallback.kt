/*
 * Purchase-service callback for an article fetch whose error path logs the message and removes key
 * from IssueManager.requestedIds.
 */
package app.data.manager

import android.util.Log
import app.data.cache.model.ArticleDetail
import app.elisa.service.PurchaseService

class ParutionFetchCallback(val key : String) : PurchaseService.Callback<Any> {

    override fun onSuccess(`object`: Any?) {
        @Suppress("UNCHECKED_CAST")
        val presentations = `object` as List<ArticleDetail>?
    }

    /**
     * Dropping the key is what allows the same fetch to be requested again.
     */
    override fun onError(error: String?) {
        Log.e(IssueManager.logTag, "fetch parution failure " + error)
        IssueManager.requestedIds.remove(key)
    }

}
