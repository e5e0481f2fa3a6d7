/*
 * Break process that pairs a lock with start and end times and an untyped days-of-week list.
 */
package app.model

data class ScheduledLock(override val lock: Lock, val startTime: Long, val endTime: Long, val daysOfWeek: List<*>) : BreakProcess()
