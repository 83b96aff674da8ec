/*
 * Converts a network issue into an Issue entity by writing each field through its proxy, then
 * derives the purchase state from the auth provider.
 */
package app.data.cache.model

import android.text.TextUtils
import app.elisa.service.PurchaseService
import com.telsanex.elisa.data.network.model.Assets
import com.telsanex.elisa.data.network.model.NetworkParution
import io.requery.Persistable

interface ParutionMapper : Persistable {
    companion object {
        fun fromParution(parution: NetworkParution): Issue {
            val issue = Issue()
            with(parution) {
                issue.proxy[Issue.ID] = hash
                issue.proxy[Issue.TITLE] = title
                issue.proxy[Issue.NUMBER] = numParution
                // TextUtils.isEmpty is true for both null and empty, so either case stores the
                // fixed literal instead.
                issue.proxy[Issue.DATE] = if (TextUtils.isEmpty(dateParution)) "XX TEST YY" else dateParution
                issue.proxy[Issue.LAST_UPLOADED] = lastUpload
                issue.proxy[Issue.PRODUCT_ID] = productId
                issue.proxy[Issue.PAGES] = nbPages
                issue.proxy[Issue.RATIO] = ratio
                // A null toc or assets is serialized as an empty list or as an Assets with both
                // fields null, so the JSON is never built from null.
                issue.proxy[Issue.TOC] = PurchaseService.toJson(toc ?: emptyList<Any>())
                issue.proxy[Issue.ASSETS] = PurchaseService.toJson(assets ?: Assets(null, null))
                issue.proxy[Issue.FREE] = isFree
                issue.proxy[Issue.HAS_TOC] = hasToc
                // Purchase type from the auth provider; 0 means not acquired
                issue.purchaseType = when (authProvider) {
                    "prismashop" -> 3
                    "android" -> 2
                    "free" -> 1
                    else -> 0
                }

                // Any of the three known providers counts as purchased, while an unknown or null
                // provider leaves purchaseType at 0 and purchased false.
                issue.purchased = issue.purchaseType != 0
            }
            return issue
        }
    }
}
