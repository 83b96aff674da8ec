package app.subscriptions.ui

import app.data.cache.model.Offer

class PriceComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped, so the highest price sorts first. A null or unparseable price
     * sorts last.
     */
    override fun compare(o: T, o1: T): Int {
        val oP: Float? = (o1 as Offer).price?.toFloatOrNull()
        val xP: Float? = (o as Offer).price?.toFloatOrNull()
        return compareValues(oP, xP)
    }

}
