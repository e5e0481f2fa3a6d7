package app.model

/**
 * The running break as the settings store keep it (StatusMessage): the lock's id (-1 when no
 * break runs), its remaining time and start, and how many notifications and calls it blocked.
 */
data class TimestampHolder(
    val id: Long,
    val remainingTime: Long,
    val startAt: Long,
    val blockedNotifications: Long,
    val blockedCalls: Long,
)
