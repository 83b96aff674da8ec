/*
 * Joins two purchase lists, keeping the first list's purchases before the second's; for example,
 * lists of 2 and 3 give one list of 5.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.functions.BiFunction

object ListZipper: BiFunction<List<Purchase>, List<Purchase>, List<Purchase>> {
    override fun apply(data1: List<Purchase>, data2: List<Purchase>): List<Purchase> {
        return data1+data2
    }
}
