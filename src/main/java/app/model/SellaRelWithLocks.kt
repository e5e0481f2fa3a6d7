package app.model

/**
 * immediateLock may be null and scheduledLocks may be empty; sellaRel is required.
 */
data class SellaRelWithLocks(
    val immediateLock: ImmediateLock?,
    val scheduledLocks: List<Lock>,
    val sellaRel: SellaRel
)
