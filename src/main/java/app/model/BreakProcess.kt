package app.model

/**
 * A break read from its lock row: an ImmediateLock or a ScheduledLock.
 */
sealed class BreakProcess {
    abstract val lock: Lock
}
