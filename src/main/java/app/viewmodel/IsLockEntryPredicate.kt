package app.viewmodel

import app.model.ScheduledLock

/** Matches values that are scheduled locks. */
object IsLockEntryPredicate : (Any?) -> Boolean {
    /**
     * Null and every value that is not a ScheduledLock give false.
     */
    override fun invoke(value: Any?): Boolean = value is ScheduledLock
}
