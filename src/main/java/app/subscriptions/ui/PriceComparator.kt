/*
 * Orders offers by descending numeric price; prices that are missing or not parseable as floats
 * sort last.
 */
package app.subscriptions.ui

import app.data.cache.model.Offer

class PriceComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val rhsPrice: Float? = (rhs as Offer).price?.toFloatOrNull()
        val lhsPrice: Float? = (lhs as Offer).price?.toFloatOrNull()
        return compareValues(rhsPrice, lhsPrice)
    }

}
