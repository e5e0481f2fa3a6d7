/*
 * Walks a trie of 32-slot nodes in either direction, keeping in path the nodes from the root
 * (path[0]) down to the current leaf (path[height - 1]) and refilling only the levels below a
 * crossed node boundary.
 */
package app.collections.persistent

import trie.TrieUtils
import java.util.NoSuchElementException

internal class VectorTrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var height: Int
) : AbstractListIterator<E>(index, size) {
    var path: Array<Any?> = arrayOfNulls(height)
    /**
     * At the end, index equals size, so the path is aimed at the leaf of index - 1, and this flag
     * tells previous not to realign.
     */
    var atLastLeaf = index == size

    init {
        path[0] = root
        fillPath(index - if (atLastLeaf) 1 else 0, 1)
    }

    private fun currentValue(): E {
        val leafIndex = index and 31
        val leafNode = path[height - 1] as Array<Any?>

        @Suppress("UNCHECKED_CAST")
        return leafNode[leafIndex] as E
    }

    fun fillPath(leafIndex: Int, baseHeight: Int) {
        // With height 3 and baseHeight 1, level 1 uses shift 10 and level 2 uses shift 5.
        var shift = 5 * (height - baseHeight)
        for (level in baseHeight until height) {
            val parentNode = path[level - 1] as Array<Any?>
            val childIndex = TrieUtils.segmentAt(leafIndex, shift)
            path[level] = parentNode[childIndex]
            shift -= 5
        }
    }

    private fun alignToIndex(index: Int) {
        var level = 0
        // Counts the lowest segments of the cursor equal to index (0 after stepping forward, 31
        // after stepping back); if only the lowest matches, baseHeight is height - 2 and only the
        // leaf is refilled.
        while (TrieUtils.segmentAt(this.index, level) == index) {
            level += 5
        }
        if (level > 0) {
            val lowestAlignedLevel = level / 5
            val baseHeight = height - 1 - lowestAlignedLevel
            fillPath(this.index, baseHeight + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentValue()

        if (++index == size) {
            atLastLeaf = true
            return result
        }

        alignToIndex(0)
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atLastLeaf) {
            atLastLeaf = false
            return currentValue()
        }

        alignToIndex(31)
        return currentValue()
    }
}
