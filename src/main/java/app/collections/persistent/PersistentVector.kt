/*
 * Immutable list of more than 32 elements, stored as a trie of 32-slot arrays under root plus a
 * tail array holding the last leaf's elements. Lookups descend from shift in steps of 5 bits, and
 * iteration is handed to TrieIterator.
 */
package app.collections.persistent

import app.collections.internal.checkElementIndex
import app.collections.internal.checkPositionIndex
import app.collections.util.indexSegment

internal class PersistentVector<T>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<T>() {
    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        checkElementIndex(index, size)
        // Indices from the start of the last leaf onward are kept in the tail buffer.
        return if (((size - 1) and 31.inv()) <= index) {
            // With size 40, (39 and 31.inv()) is 32, so indices 32..39 map to tail[0..7].
            tail[index and 31] as T
        } else {
            var node = root
            var level = shift
            while (level > 0) {
                node = (node[indexSegment(index, level)] as Array<Any?>)
                level -= 5
            }
            node[index and 31] as T
        }
    }

    override fun listIterator(index: Int): ListIterator<T> {
        checkPositionIndex(index, size)
        // shift / 5 + 1 is the trie height in levels; for example, shift 5 gives 2.
        return TrieIterator(root, index, tail, size, shift / 5 + 1)
    }
}
