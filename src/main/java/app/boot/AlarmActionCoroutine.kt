/*
 * Handles a fired alarm intent by reading its type, times and lock id, then acting on one of four
 * alarm types while holding the receiver's mutex so that alarms never interleave. A lock-start
 * alarm either moves itself to the next day or shows the block screen and schedules the matching
 * end alarm. A lock-end alarm marks the active lock finished, schedules the next start alarm and
 * opens the break screen. The other two types show a daily usage report and a reminder that a lock
 * is coming up.
 */
package app.boot

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.TimestampHolder as LockWithProfile
import app.model.ScheduledLock
import app.navigation.DeepLinkBuilder
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import app.scheduler.BLOCK_ACTIVITY
import app.scheduler.MAIN_ACTIVITY
import com.fenvarex.appdetox.qualitytimeforself.core.android.AlarmIntentReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

suspend fun AlarmIntentReceiver.runAlarmAction(
    intent: Intent,
    context: Context
) {
    // The whole body runs under the lock, so one alarm's setLock, updateLock and scheduleAlarm
    // calls finish before the next alarm reads the lock state.
    mutex.withLock {
        val typeName = runCatching { intent.getStringExtra("type") }.getOrNull()
        val startAt = intent.getLongExtra("startTime", -1)
        val endAt = intent.getLongExtra("endTime", -1)
        val lockId = intent.getIntExtra("lockId", -1)
        // A missing type makes the !! throw inside runCatching, and an unknown name makes valueOf
        // throw, so both give null and fall into the else branch, which does nothing.
        val unit = runCatching { AlarmType.valueOf(typeName!!) }.getOrNull()

        when (unit) {
            AlarmType.FIRE_AT_LOCK_START, AlarmType.FIRE_AT_LOCK_END -> {
                val lock = getLockById(lockId).first() as? ScheduledLock
                // Returning here schedules no follow-up alarm, so a disabled or missing lock ends
                // its alarm chain.
                if (lock == null || lock.lock.enabled != true) return

                val settings = getSettings().first()
                // The -1 defaults from the extras mark missing values; any of them, or tracking
                // being off, stops handling with nothing rescheduled.
                if (startAt < 0 || endAt < 0 || lockId < 0 || !settings.trackingAllowed) return

                if (unit == AlarmType.FIRE_AT_LOCK_START) {
                    val now = ZonedDateTime.now()
                    if (!lock.daysOfWeek.contains(now.dayOfWeek)) {
                        // plusDays on a ZonedDateTime keeps the local wall-clock time, so a 09:00
                        // Monday start becomes 09:00 Tuesday even across a daylight-saving change.
                        val reRegisterAlarmStartAt = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(startAt),
                            ZoneId.systemDefault()
                        ).plusDays(1)
                        val reRegisterAlarmEndAt = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(endAt),
                            ZoneId.systemDefault()
                        ).plusDays(1)

                        alarmScheduler.scheduleAlarm(
                            startTime = reRegisterAlarmStartAt.toInstant()
                                .toEpochMilli(),
                            endTime = reRegisterAlarmEndAt.toInstant()
                                .toEpochMilli(),
                            lockId = lockId,
                            unit = AlarmType.FIRE_AT_LOCK_START
                        )
                        return
                    }

                    // Skip the lock if it already finished today, unless lastFinishedAt is -1
                    val lastFinishedAt = lock.lock.lastManualExitTimestamp
                    val alwaysRuns = lastFinishedAt == -1L
                    // Only a positive timestamp is used; null, 0 or any negative value, -1
                    // included, falls back to now, which always lands on today's date.
                    val lastFinishedMillis = lastFinishedAt
                        ?.takeIf { it != 0L && it > 0L }
                        ?: Instant.now().toEpochMilli()
                    val lastFinishedDate = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(lastFinishedMillis),
                        ZoneId.systemDefault()
                    ).toLocalDate()
                    // With a stored exit earlier today, the lock is skipped and retried tomorrow;
                    // with a stamp from yesterday it goes on. A stored 0 counts as today through
                    // the fallback, so it is also skipped.
                    if (!lastFinishedDate.isBefore(now.toLocalDate()) && !alwaysRuns) {
                        val reRegisterAlarmStartAt = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(startAt),
                            ZoneId.systemDefault()
                        ).plusDays(1)
                        val reRegisterAlarmEndAt = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(endAt),
                            ZoneId.systemDefault()
                        ).plusDays(1)

                        alarmScheduler.scheduleAlarm(
                            startTime = reRegisterAlarmStartAt.toInstant()
                                .toEpochMilli(),
                            endTime = reRegisterAlarmEndAt.toInstant()
                                .toEpochMilli(),
                            lockId = lockId,
                            unit = AlarmType.FIRE_AT_LOCK_START
                        )
                        return
                    }

                    // The first value is the lock id and the third is the current time.
                    val lastOpen = LockWithProfile(
                        lockId.toLong(),
                        -1,
                        Instant.now().toEpochMilli(),
                        0,
                        0
                    )
                    setLock(lastOpen)

                    val blockIntent = Intent(
                        Intent.ACTION_VIEW,
                        DeepLinkBuilder(7).blockScreen(context, lockId),
                    ).setClassName(context, BLOCK_ACTIVITY)
                    blockIntent.putExtra("lockId", lockId)
                    blockIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // The block screen only opens when the stored status is true; the cast throws
                    // if readStatus returns anything that is not a Boolean.
                    if (blockScreenRepository.readStatus() as Boolean) {
                        context.startActivity(blockIntent)
                    }
                    // The end alarm reuses today's unshifted times, unlike the start alarm, which
                    // is always pushed by a day.
                    alarmScheduler.scheduleAlarm(
                        startTime = startAt,
                        endTime = endAt,
                        lockId = lockId,
                        unit = AlarmType.FIRE_AT_LOCK_END
                    )
                    // Every lock-start path returns before this point, so the code below runs only
                    // for FIRE_AT_LOCK_END.
                    return
                }

                val activeLock = settings.lock
                // An id of -1 means no lock is active, and then only the rescheduling and the
                // break screen run.
                if (activeLock.id != -1L) {
                    val lockEntry = lockRepository.observeLock(activeLock.id).first()
                    val schedule = lockEntry?.typedLock
                    if (schedule is ScheduledLock) {
                        val now = ZonedDateTime.now()
                        // Setting the exit stamp to the start of today makes a second start alarm
                        // on the same day see today's date and skip. On the next day that date is
                        // earlier, so the lock runs again.
                        val finishedLock = schedule.copy(
                            lock = schedule.lock.copy(lastManualExitTimestamp = now.startOfDayMillis())
                        )
                        lockUseCase.updateLock(finishedLock)
                    }
                    // This resets the holder with an id of -1, the same value the check above
                    // treats as no active lock.
                    setLock(LockWithProfile(-1, -1, -1, 0, 0))
                }

                val reRegisterAlarmStartAt = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(startAt),
                    ZoneId.systemDefault()
                ).plusDays(1)
                val reRegisterAlarmEndAt = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(endAt),
                    ZoneId.systemDefault()
                ).plusDays(1)

                // The next start alarm goes one day ahead, so lock windows repeat every day; the
                // day-of-week check at start time filters out the days that are not wanted.
                alarmScheduler.scheduleAlarm(
                    startTime = reRegisterAlarmStartAt.toInstant()
                        .toEpochMilli(),
                    endTime = reRegisterAlarmEndAt.toInstant()
                        .toEpochMilli(),
                    lockId = lockId,
                    unit = AlarmType.FIRE_AT_LOCK_START
                )

                // The scheme comes from a string resource
                val takeABreakUri = Uri.Builder()
                    .scheme(context.getString(2131951966))
                    .authority(context.packageName)
                    .appendEncodedPath("TakeABreakScreen")
                    .build()
                // The break screen opens on every lock-end alarm that passes the checks, whether
                // or not a lock was active.
                val takeABreakIntent = Intent(
                    Intent.ACTION_VIEW,
                    takeABreakUri,
                ).setClassName(context, MAIN_ACTIVITY)
                takeABreakIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(takeABreakIntent)
            }

            AlarmType.FIRE_DAILY_REPORT -> {
                // The report covers the whole of the previous calendar day, from its start to its
                // end in the local zone.
                val yesterday = ZonedDateTime.now().minusDays(1)
                val sessions = appUsageRepository.getUsageBetween(
                    yesterday.startOfDayMillis(),
                    yesterday.endOfDayMillis()
                )
                // Usage time per app, summed over all sessions
                val usagePerApp = sessions
                    .map { (it.packageName ?: "") to ((it.endTime ?: 0L) - (it.startTime ?: 0L)) }
                    .filter { it.first.isNotEmpty() }
                    .groupBy { it.first }
                    .map { (packageName, entries) -> packageName to entries.sumOf { it.second } }
                // For example, sessions of 10 and 5 minutes in one app plus 20 minutes in another
                // give 35 minutes in total, and the second app as the most used.
                val totalUsage = usagePerApp.sumOf { it.second }
                // maxByOrNull gives null when there are no sessions, which becomes an empty name
                // below. On a tie it keeps the first app in grouping order.
                val mostUsedApp = usagePerApp.maxByOrNull { it.second }?.first

                val unlockCount = screenUnlockRepository.getUnlockCount(
                    yesterday.startOfDayMillis(),
                    yesterday.endOfDayMillis()
                ).first()
                qtNotificationManager.showDailyReport(totalUsage, unlockCount, mostUsedApp ?: "")
                // After the report is shown, the next recap is scheduled.
                alarmScheduler.scheduleDailyRecap(true, true)

            }

            AlarmType.FIRE_BEFORE_LOCK_START -> {
                val lock = getLockById(lockId).first() as? ScheduledLock
                // As in the start check, any non-positive timestamp falls back to now, so the date
                // test below passes unless the stamp lies in the future.
                val lastFinishedMillis = lock?.lock?.lastManualExitTimestamp
                    ?.takeIf { it != -1L && it != 0L && it > 0L }
                    ?: Instant.now().toEpochMilli()
                val lastFinishedDate = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(lastFinishedMillis),
                    ZoneId.systemDefault()
                ).toLocalDate()
                val today = LocalDate.now()
                // A missing lock gives null here, and null never equals true, so no reminder is
                // shown. The reminder also needs today to be one of the lock's days.
                if ((lastFinishedDate.isEqual(today) || lastFinishedDate.isBefore(today)) &&
                    lock?.daysOfWeek?.contains(ZonedDateTime.now().dayOfWeek) == true
                ) {
                    val style = FormatStyle.SHORT
                    // The times are shown in the device's local zone and short localized time
                    // style, for example 9:00 AM.
                    val startText = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(startAt),
                        ZoneId.systemDefault()
                    ).toLocalTime().format(DateTimeFormatter.ofLocalizedTime(style))
                    val endText = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(endAt),
                        ZoneId.systemDefault()
                    ).toLocalTime().format(DateTimeFormatter.ofLocalizedTime(style))
                    qtNotificationManager.showUpcomingLock(startText, endText, lockId)
                }
            }

            else -> Unit
        }
    }
}
