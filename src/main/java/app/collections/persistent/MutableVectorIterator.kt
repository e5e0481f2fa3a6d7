/*
 * Read-write list iterator over a PersistentVectorBuilder: positions below the tail offset are
 * read through a VectorTrieIterator over the builder's root, and the rest straight from
 * builder.tail. The outer index drives both sources, with the trie iterator moving in step while
 * the cursor is inside the trie and staying parked at its end during tail reads. Next, previous,
 * add, remove and set first compare the stored mod count with the builder's, and add and remove
 * re-sync size, mod count and trie path afterwards.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class MutableVectorIterator<out E>(
    private val builder: PersistentVectorBuilder<E>,
    index: Int
) : AbstractListIterator<E>(index, builder.size) {
    private var trieIterator: VectorTrieIterator<E>? = null
    private var modCount: Int = builder.getModCount()
    /**
     * Index of the element last returned by next or previous, or -1 after add or remove; remove
     * and set both require it.
     */
    private var lastIndex: Int = -1

    init {
        initTrieIterator()
    }

    private fun checkForComodification() {
        if (modCount != builder.getModCount()) throw ConcurrentModificationException()
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: @UnsafeVariance E) {
        checkForComodification()
        builder.add(index, element as E)
        index++
        resetToBuilder()
    }

    /**
     * Re-reads size and mod count so this iterator's own change is not later seen as a concurrent
     * one, clears lastIndex so remove or set cannot follow, and rebuilds the trie path on the
     * builder's current root.
     */
    private fun resetToBuilder() {
        size = builder.size
        modCount = builder.getModCount()
        lastIndex = -1
        initTrieIterator()
    }

    private fun initTrieIterator() {
        val rootArray = builder.root

        if (rootArray == null) {
            trieIterator = null
            return
        }

        val trie = trieIterator
        // index of the first element in the tail (size rounded down to a 32-element leaf)
        val rootSize = (builder.size - 1) and 0x1f.inv()
        // Example: size 70 gives 69 and ~31 = 64, so the tail holds 64..69; size 64 gives 32,
        // keeping a full 32-element tail rather than an empty one.
        val tailStart = rootSize
        val rootShift = builder.shift

        val tailOffset = tailStart
        // Clamping leaves the trie iterator at its end when the cursor is inside the tail, so
        // previous can later step back into the trie.
        val effectiveIndex = index.coerceAtMost(tailOffset)
        val height = rootShift / 5 + 1

        if (trie == null) {
            trieIterator = VectorTrieIterator(rootArray, effectiveIndex, tailOffset, height)
            return
        }

        // reuse existing iterator
        trie.index = effectiveIndex
        trie.size = tailOffset
        trie.height = height

        if (trie.path.size < height) {
            trie.path = arrayOfNulls(height)
        }

        // set root
        trie.path[0] = rootArray
        trie.atLastLeaf = effectiveIndex == tailOffset

        // fill path down to leaf
        val leafIndex = if (trie.atLastLeaf) trie.index - 1 else trie.index
        // At the tail offset the cursor is past the last trie element, so the path is aimed at the
        // leaf holding index - 1, as VectorTrieIterator's own constructor does.
        trie.fillPath(leafIndex, 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        lastIndex = index

        val trie = trieIterator
        if (trie == null) {
            // iterate tail buffer
            val result = builder.tail[index] as E
            index++
            return result
        }

        // iterate trie then tail
        if (trie.hasNext()) {
            index++
            return trie.next()
        }

        // trie.size is the tail offset, so for size 70 and index 66 this reads tail[2] and the
        // trie does not move.
        val tailValue = builder.tail[index - trie.size] as E
        index++
        return tailValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): E {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1

        val trie = trieIterator
        if (trie == null) {
            // iterate tail buffer
            val result = builder.tail[index - 1] as E
            index--
            return result
        }

        // iterate tail then trie
        val trieSize = trie.size
        // Index 65 with offset 64 reads tail[0]; index 64 falls through, and trie.previous returns
        // element 63.
        if (index > trieSize) {
            val tailValue = builder.tail[index - 1 - trie.size] as E
            index--
            return tailValue
        }

        index--
        return trie.previous()
    }

    override fun remove() {
        checkForComodification()
        val removeIndex = lastIndex
        if (removeIndex == -1) throw IllegalStateException()

        builder.removeAt(removeIndex)
        // After next the removed element sat before the cursor, so the cursor steps back onto its
        // slot; after previous lastIndex already equals index and nothing moves.
        if (lastIndex < index) {
            index = lastIndex
        }

        resetToBuilder()
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(element: @UnsafeVariance E) {
        checkForComodification()
        val setIndex = lastIndex
        if (setIndex == -1) throw IllegalStateException()

        builder.set(setIndex, element as E)
        // lastIndex is kept, so set may be repeated, and the trie path is rebuilt from the
        // builder's current root.
        modCount = builder.getModCount()
        initTrieIterator()
    }
}
