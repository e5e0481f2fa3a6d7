package app.lock.model

/**
 * Kind of a break, stored as [value] in the locks' type column (the ordinal of the old
 * IMMEDIATE_LOCK, SCHEDULED_LOCK type).
 */
enum class LockType(val value: Int) {
    IMMEDIATE_LOCK(0),
    SCHEDULED_LOCK(1);

    companion object {
        val byValue: Map<Int, LockType> = entries.associateBy { it.value }
    }
}
