package app.detail.action

import app.data.cache.model.Offer
import java.util.Comparator

class DescendingComparator<T : Offer> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // The price of rhs goes first, the reverse of the (lhs, rhs) order.
        // Prices are text such as "9,99 €", so their amounts are compared.
        return compareValues(amount(rhs), amount(lhs))
    }

    private fun amount(offer: T) = offer.price?.replace(',', '.')?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull()

}
