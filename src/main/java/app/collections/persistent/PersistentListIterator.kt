/*
 * Walks a list either through a slice of a backing array or as a one-element list, with the cursor
 * kept in the inherited index and the bounds checked by the base class's hasNext and hasPrevious.
 * Both next and previous throw NoSuchElementException past either end.
 */
package app.collections.persistent

/**
 * Iterates either over an array buffer (kind 0) or over a single element (kind 1).
 */
class PersistentListIterator<T> : AbstractListIterator<T> {
    /**
     * Holds the array or the element itself, hence typed Any? and cast back on every read.
     */
    private val buffer: Any?
    private val kind: Int

    constructor(buffer: Array<T>, offset: Int, size: Int) : super(offset, size) {
        this.kind = 0
        this.buffer = buffer
    }

    constructor(item: T, offset: Int) : super(offset, 1) {
        this.kind = 1
        this.buffer = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        when (this.kind) {
            0 -> {
                if (hasNext()) {
                    val array = this.buffer as Array<T>
                    val current = this.index
                    this.index = current + 1
                    return array[current]
                }
                throw NoSuchElementException()
            }
            else -> {
                if (hasNext()) {
                    // The element is returned as is; only the index advances.
                    this.index++
                    return this.buffer as T
                }
                throw NoSuchElementException()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        when (this.kind) {
            0 -> {
                if (hasPrevious()) {
                    val array = this.buffer as Array<T>
                    // The index drops before the read, so previous returns the element just before
                    // the cursor: index 3 reads array[2] and leaves index at 2.
                    val current = this.index - 1
                    this.index = current
                    return array[current]
                }
                throw NoSuchElementException()
            }
            else -> {
                if (hasPrevious()) {
                    this.index--
                    return this.buffer as T
                }
                throw NoSuchElementException()
            }
        }
    }
}
