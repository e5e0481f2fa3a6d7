package app.boot

/** What an alarm of AlarmScheduler fires for; its name travels in the alarm intent's "type" extra. */
enum class AlarmType {
    FIRE_AT_LOCK_START,
    FIRE_AT_LOCK_END,
    FIRE_BEFORE_LOCK_START,
    FIRE_DAILY_REPORT,
}
