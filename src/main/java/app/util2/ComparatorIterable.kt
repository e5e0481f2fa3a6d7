package app.util2

/** An iterable that carries the comparator its elements are sorted by (Validate.isComparatorCompatible reads it). */
interface ComparatorIterable<T> : Iterable<T> {
    val comparator: Comparator<in T>?
}

typealias ComparatorSortedCollection<T> = ComparatorIterable<T>
