package app.data.manager

import android.util.Log
import app.elisa.service.PurchaseService

class LoggingCallback(val key : String) : PurchaseService.EmptyCallback() {

    override fun onSuccess(`object`: Any?) {
        @Suppress("UNCHECKED_CAST")
        val presentations = `object` as List<Pair<String,String>>?
        super.onSuccess(presentations)
        // A null payload is ignored. Otherwise the list is cached in IssueManager.thumbnails under
        // key.
        presentations?.let {
            IssueManager.thumbnails.put(key, presentations)
            Log.w(IssueManager.logTag, "has " + presentations.size + " lives")
        }
    }
}
