package app.model

/**
 * immediateLock may be null and scheduledLocks may be empty; sellaRel is required.
 */
data class SellaRelWithLocks(
    val immediateLock: ImmediateLock?,
    val scheduledLocks: List<ScheduledLock>,
    val sellaRel: SellaRel
)
