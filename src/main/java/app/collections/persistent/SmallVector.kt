/*
 * Immutable list of at most 32 elements kept in one array with no trie, acting as the small form
 * of the persistent vector.
 */
package app.collections.persistent

import checks.ErrorReporter
import kotlinx.collections.immutable.ImmutableList
import ownership.PathMap

internal class SmallVector<E : Any>(
    private val tail: Array<Any?>
) : AbstractPersistentList<E>(), ImmutableList<E> {
    override val size: Int get() = tail.size

    override fun addAll(elements: Collection<E>): AbstractPersistentList<E> {
        // Example: 30 elements plus 2 stay here in a 32-slot copy; plus 3 goes through a builder
        // seeded from this list, which then decides the resulting shape.
        return if (size + elements.size <= 32) {
            // copyOf leaves this list's array unchanged, so this instance keeps its contents.
            val newTail = tail.copyOf(size + elements.size)
            var tailIndex = size
            for (element in elements) {
                newTail[tailIndex++] = element
            }

            SmallVector<E>(newTail)
        } else {
            val vectorBuilder = builder()
            vectorBuilder.addAll(elements)
            vectorBuilder.build()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        ErrorReporter.checkElementIndex(index, size)
        return tail[index] as E
    }

    /**
     * The builder starts with this array as its tail, no root and shift 0, and keeps this list as
     * its vector.
     */
    override fun builder(): PersistentVectorBuilder<E> {
        val vectorBuilder = PersistentVectorBuilder<E>()
        vectorBuilder.vector = this
        vectorBuilder.rootTail = null
        vectorBuilder.tailBuffer = tail
        vectorBuilder.shift = 0
        vectorBuilder.pathMap = PathMap(5)
        vectorBuilder.root = null
        vectorBuilder.tail = tail
        vectorBuilder.size = size
        return vectorBuilder
    }

    override fun indexOf(element: @UnsafeVariance E): Int = tail.indexOf(element)

    override fun lastIndexOf(element: @UnsafeVariance E): Int = tail.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        // Positions run from 0 to size inclusive, so an iterator may start just past the last
        // element.
        ErrorReporter.checkPositionIndex(index, size)
        return PersistentListIterator(tail, index, size)
    }

    companion object {
        val EMPTY = SmallVector<Nothing>(arrayOfNulls(0))
    }
}
