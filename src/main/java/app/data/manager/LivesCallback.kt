package app.data.manager

import android.util.Log
import app.data.cache.model.Live
import app.elisa.service.PurchaseService

class LivesCallback(val key : String) : PurchaseService.EmptyCallback() {

    override fun onSuccess(`object`: Any?) {
        @Suppress("UNCHECKED_CAST")
        val presentations = `object` as List<Live>?
        super.onSuccess(presentations)
        // A null payload is ignored. Otherwise the list is cached in IssueManager.lives under
        // key.
        presentations?.let {
            IssueManager.lives.put(key, presentations)
            Log.w(IssueManager.logTag, "has " + presentations.size + " lives")
        }
    }
}
