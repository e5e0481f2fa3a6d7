package app.model

/**
 * The running break as the settings store keep it (StatusMessage): the lock's id (-1 when no
 * break runs), then what the break's starters write: remainingTime holds the epoch time a break
 * started now (SellaRelCoroutine) and -1 for a scheduled one (AlarmActionCoroutine), never the
 * time left; startAt is the start of either. A timed break's length is its ImmediateLock's value.
 * Last, how many notifications and calls it blocked.
 */
data class TimestampHolder(
    val id: Long,
    val remainingTime: Long,
    val startAt: Long,
    val blockedNotifications: Long,
    val blockedCalls: Long,
)
