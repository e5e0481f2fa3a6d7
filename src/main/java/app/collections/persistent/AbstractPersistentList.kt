/*
 * Routes iteration through listIterator(0), membership through indexOf, and subList through a
 * SubList view over this list, so subclasses need only supply get, size and listIterator(index).
 */
package app.collections.persistent

import app.collections.immutable.PersistentList
import app.collections.immutable.SubList

abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {
    override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubList(this, fromIndex, toIndex)
    override fun iterator(): Iterator<E> = listIterator(0)
    override fun contains(element: E): Boolean = indexOf(element) != -1
    override fun listIterator(): ListIterator<E> = listIterator(0)
    /**
     * An empty collection yields true; each element costs a separate indexOf scan.
     */
    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }
}
