/*
 * Finishes a break on a lock. When the lock's profile blocks notifications or shows a break
 * notification, it first restores the notifier's used and total break time from the current lock
 * status, then stops the notifier. For a scheduled lock, it also records the start time and
 * re-arms the lock alarm for the next day. It then resets the saved break process and logs
 * analytics if the break was not interrupted. Any failure is caught and written to uiState
 * together with the success result.
 */
package app.viewmodel

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.boot.AlarmType
import app.model.BreakProcess
import app.model.LockWithProfile
import app.model.ScheduledLock
import app.result.toUiState
import app.util.toEpochMillis
import kotlinx.coroutines.flow.first
import java.time.ZonedDateTime

@Suppress("unused")
private suspend fun LockViewModel.breakSyncContinuation(lockWithProfile: LockWithProfile?, interrupted: Boolean) {
    // The state holder is read once, before the work, and the result is written to that same
    // holder at the end.
    val state = uiState
    val result = runCatching {
        if (lockWithProfile != null) {
            val profile = lockWithProfile.profile
            if (profile != null && (profile.blockNotifications || profile.showBreakNotification)) {
                val breakProcess = lockRepository.observeLockStatus().first().breakProcess
                breakNotifier.restoreBreakTime(breakProcess.usedTime, breakProcess.totalTime)
            }
        }
        // A failure to stop the notifier must not abort finishing the break
        runCatching { breakNotifier.stop(interrupted) }
        val schedule = lockWithProfile?.schedule
        if (schedule is ScheduledLock) {
            val info = schedule.info
            val now = ZonedDateTime.now()
            val updated = schedule.copy(info = info.copy(lastStartedAt = toEpochMillis(now)))
            scheduleRepository.update(updated)

            // Re-arm the lock alarm for the next day
            val tomorrow = ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0).plusDays(1L)
            val base = toEpochMillis(tomorrow)
            // Tomorrow's local midnight plus startMinute as milliseconds; for example, startMinute
            // 90 gives 01:30 tomorrow.
            val start = schedule.startMinute * 60 * 1000 + base
            // A window that crosses midnight wraps by 1440 minutes; for example, start 1320 and
            // end 360 give 360 + 1440 - 1320 = 480 minutes.
            val durationMinutes = if (schedule.endMinute < schedule.startMinute) {
                schedule.endMinute + 1440 - schedule.startMinute
            } else {
                schedule.endMinute - schedule.startMinute
            }
            val end = durationMinutes * 60 * 1000 + start
            // A schedule without an id arms the alarm with request code 0.
            val requestCode = schedule.info.id?.toInt() ?: 0
            alarmScheduler.schedule(start, end, requestCode, AlarmType.FIRE_AT_LOCK_START)
        }
        // Saves a break process of -1 and 0 values in place of the finished one.
        preferences.saveBreakProcess(BreakProcess(-1L, -1L, -1L, 0L, 0L))
        if (!interrupted) {
            AnalyticsHolder.get().logEvent(bundleOf(), "break_process_finished")
        }
    }
    state.value = toUiState(result)
}
