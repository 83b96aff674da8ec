package app.detail.action

import app.data.cache.model.Offer
import java.util.Comparator

class DescendingComparator<T : Offer> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // The price of rhs goes first, the reverse of the (lhs, rhs) order.
        return d.b.h.a_2.a(rhs.price, lhs.price)
    }

}
