/*
 * Compares values by casting them to Comparable. The companion holds two shared instances, and
 * reversed switches between them instead of wrapping the comparator.
 */
package app.util.sort

// order 0 compares in natural order, any other value in reverse order
class OrderComparator(private val order: Int) : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any, o2: Any): Int {
        return when (order) {
            // An element that isn't Comparable makes the cast throw ClassCastException.
            0 -> (o1 as Comparable<Any>).compareTo(o2)
            else -> (o2 as Comparable<Any>).compareTo(o1)
        }
    }

    /**
     * Any order other than 0 reverses to ASCENDING, so OrderComparator(5).reversed() returns the
     * shared ASCENDING instance.
     */
    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        val ASCENDING = OrderComparator(0)
        val DESCENDING = OrderComparator(1)
    }
}
