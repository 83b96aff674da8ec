/*
 * Purchase-service callback that loads the issue's pages with the last flag true when success
 * brings a non-null payload; errors are ignored, and unlike IssueDownloadCallback it tracks no
 * request key.
 */
package app.data.manager

import android.content.Context
import app.data.cache.model.Issue
import app.download.IssueLoader
import app.elisa.service.PurchaseService

class IssueOpenCallback(private val context : Context, private val issue : Issue) : PurchaseService.Callback<Any> {

  override fun onSuccess(data : Any?) {
    @Suppress("UNCHECKED_CAST")
    val pairs = data as List<Pair<String, String>>?
    if (pairs != null) {
      IssueLoader.loadPages(context, issue.id, false, true)

    }
  }

  override fun onError(error : String?) {
  }

}
