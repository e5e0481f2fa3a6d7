package app.model

/**
 * Pairs a typed lock with its lock profile, which may be null.
 */
data class LockWithProfile(
    val lockProfilesV2: SellaRel?,
    val typedLock: BreakProcess
)
