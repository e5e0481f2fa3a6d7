/*
 * Schedules and cancels AlarmManager broadcasts to one receiver class: at a timed lock's start,
 * five minutes before it, and at 8 AM for a daily report. scheduleLockAlarms turns each lock's
 * minute-of-day window into epoch times and hands them to scheduleAlarm, and every path ends in
 * setExactAlarm. The intents differ only in request code: the lock id for the main alarm,
 * Int.MAX_VALUE - 1 - id for its reminder, and Int.MAX_VALUE for the report. cancelAlarms and the
 * disable path of scheduleDailyRecap rebuild those codes to cancel.
 */
package app.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import app.boot.AlarmType
import app.model.ScheduledLock
import app.util.AppHelpers
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class AlarmScheduler(
    private val context: Context,
    private val alarmManager: AlarmManager,
) {

    fun scheduleLockAlarms(vararg scheduledTimeLocks: ScheduledLock) {
        scheduledTimeLocks.forEach { stl ->
            val lockId = stl.lock.id?.toInt() ?: return@forEach

            // Truncated to the minute to line up with the minute-based lock times; during the
            // exact end minute, isAfter is false and the window still counts as current.
            val now = ZonedDateTime.now()
                .withSecond(0)
                .withNano(0)
            var startUtc = stl.startTime.toLong()
            var endUtc = stl.endTime.toLong()
            val nowMinutes = now.hour * 60 + now.minute
            // True only when the window wraps past midnight and now lies before both ends, e.g.
            // start 1320 (22:00), end 360 (06:00) at 02:00 (120); such a window began yesterday,
            // so yesterday is the base day.
            val windowCrossesMidnight =
                endUtc < startUtc && startUtc > nowMinutes && endUtc > nowMinutes
            val baseDate = if (windowCrossesMidnight) now.minusDays(1) else now
            val day0Millis = AppHelpers.startOfDayMillis(baseDate)
            var blockStart = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(day0Millis + startUtc * 60L * 1_000L),
                ZoneId.systemDefault()
            )
            val startMillis = blockStart.toInstant().toEpochMilli()
            // Makes the length positive for a wrapping window: 1320 to 360 becomes 1320 to 1800,
            // which is 480 minutes, so the window ends today at 06:00.
            if (endUtc < startUtc) endUtc += 24 * 60
            var blockEnd = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(startMillis + (endUtc - startUtc) * 60L * 1_000L),
                ZoneId.systemDefault()
            )
            // A window already over is moved whole to tomorrow: start 540, end 600 at 11:00 gives
            // tomorrow 09:00 to 10:00. A window that has begun but not ended keeps its past start,
            // which AlarmManager delivers at once.
            val nowAfterEnd = now.isAfter(blockEnd)
            if (nowAfterEnd) blockStart = blockStart.plusDays(1)
            val startAt = blockStart.toInstant().toEpochMilli()
            if (nowAfterEnd) blockEnd = blockEnd.plusDays(1)
            val endAt = blockEnd.toInstant().toEpochMilli()

            scheduleAlarm(startAt, endAt, lockId, AlarmType.FIRE_AT_LOCK_START)
        }
    }

    /**
     * Extras are not compared when PendingIntents are matched, so bare intents with the same
     * component and request codes as scheduleAlarm find both the reminder and the main alarm to
     * cancel.
     */
    fun cancelAlarms(vararg scheduledTimeLocks: ScheduledLock) {
        scheduledTimeLocks.forEach {
            val lockId = it.lock.id?.toInt() ?: return@forEach
            // Request code of the break reminder alarm for this lock
            val endAlarm = PendingIntent.getBroadcast(
                context,
                Int.MAX_VALUE - 1 - lockId,
                Intent().setClassName(context, ALARM_RECEIVER),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            alarmManager.cancel(endAlarm)
            val startAlarm = PendingIntent.getBroadcast(
                context,
                lockId,
                Intent().setClassName(context, ALARM_RECEIVER),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            alarmManager.cancel(startAlarm)
        }
    }

    /**
     * Request codes depend only on the lock, so with FLAG_UPDATE_CURRENT a new call replaces that
     * lock's earlier extras and alarm time; an alarm of any other type also takes code lockId and
     * replaces the start alarm.
     */
    fun scheduleAlarm(startTime: Long, endTime: Long, lockId: Int, unit: AlarmType) {
        // Alarm delivered to the receiver at the lock's start or end
        val startLocksIntent = Intent().setClassName(context, ALARM_RECEIVER).apply {
            putExtra("startTime", startTime)
            putExtra("endTime", endTime)
            putExtra("lockId", lockId)
            putExtra("type", unit.name)
        }

        val startLockPendingIntent = PendingIntent.getBroadcast(
            context,
            lockId,
            startLocksIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val time = when (unit) {
            AlarmType.FIRE_AT_LOCK_START -> startTime
            else -> endTime
        }

        // Schedule a reminder 5 minutes before the break starts
        if (unit == AlarmType.FIRE_AT_LOCK_START) {
            val remindBreakIntent = Intent().setClassName(context, ALARM_RECEIVER).apply {
                putExtra("startTime", startTime)
                putExtra("endTime", endTime)
                putExtra("lockId", lockId)
                putExtra("type", AlarmType.FIRE_BEFORE_LOCK_START.name)
            }

            val remindBreakPendingIntent = PendingIntent.getBroadcast(
                context,
                Int.MAX_VALUE - 1 - lockId,
                remindBreakIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            val zonedTime =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
            // For a 09:00 start the reminder is set for 08:55; a start less than five minutes away
            // gives a past time, which fires at once.
            val zonedTimeMinus5Min = zonedTime.minusMinutes(5)
            val timeMinus5Min = zonedTimeMinus5Min.toInstant().toEpochMilli()
            setExactAlarm(timeMinus5Min, remindBreakPendingIntent)
        }

        setExactAlarm(time, startLockPendingIntent)
    }

    /**
     * With enable, sets the report for 08:00 local: today if now is strictly before 08:00,
     * otherwise tomorrow, and always tomorrow when takeTomorrow is true. Without enable, it
     * cancels through the matching intent.
     */
    fun scheduleDailyRecap(enable: Boolean, takeTomorrow: Boolean) {
        val remindBreakIntent = Intent().setClassName(context, ALARM_RECEIVER).apply {
            putExtra("type", AlarmType.FIRE_DAILY_REPORT.name)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            Int.MAX_VALUE,
            remindBreakIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val now = ZonedDateTime.now()
        val hour8AM = now.withHour(8).withMinute(0).withSecond(0).withNano(0)
        val isCurrentHoureLessThan8AM = hour8AM.isAfter(now)
        if(enable) {
            val zonedTime =
                if (!takeTomorrow) {
                    if(isCurrentHoureLessThan8AM) ZonedDateTime.now().withHour(8).withMinute(0)
                        .withSecond(0).withNano(0)
                    else ZonedDateTime.now().plusDays(1).withHour(8).withMinute(0).withSecond(0)
                        .withNano(0)
                }else{
                    ZonedDateTime.now().plusDays(1).withHour(8).withMinute(0).withSecond(0)
                        .withNano(0)
                }


            val timestamp = zonedTime.toInstant().toEpochMilli()

            setExactAlarm(timestamp, pendingIntent)
        }else {
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Exact, Doze-exempt delivery needs the exact-alarm permission from API 31 on, and earlier
     * versions always allow it. Without it, set is used, and the system may deliver the alarm
     * later. RTC_WAKEUP reads time as wall-clock epoch millis and wakes the device.
     */
    private fun setExactAlarm(time: Long, pendingIntent: PendingIntent) {
        val canScheduleExactAlarms =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms() else true
        if (canScheduleExactAlarms) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                time,
                pendingIntent,
            )
        } else {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                time,
                pendingIntent,
            )
        }
    }

    private companion object {
        // The alarms' receiver, named rather than referenced so the scheduler builds before it.
        const val ALARM_RECEIVER = "com.fenvarex.appdetox.qualitytimeforself.core.android.AlarmIntentReceiver"
    }
}
