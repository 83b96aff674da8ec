/*
 * Success handler that casts the payload to a list of string pairs and fetches the ElisaCore
 * settings.
 */
package app.task

import app.cache.uri.ElisaCore
import app.elisa.service.PurchaseService

class ListResultCallback : PurchaseService.EmptyCallback() {
    override fun onSuccess(`object`: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = `object` as List<Pair<String, String>>?

        val appConfig = ElisaCore.getSettings()
    }
}
