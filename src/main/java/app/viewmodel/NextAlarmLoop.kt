/*
 * Counts down to the end of a scheduled lock, emitting the milliseconds left until its end time
 * once a second. Start and end are minutes of the day, and a start later than the end means the
 * schedule runs past midnight.
 */
package app.viewmodel

import app.model.BreakProcess
import app.model.ScheduledLock
import app.util.startOfDayMillis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.coroutineContext
import kotlin.math.max

internal suspend fun FlowCollector<Long>.nextAlarmLoop(scheduledLock: BreakProcess) {
    while (coroutineContext.isActive) {
        val now = ZonedDateTime.now().withNano(0)
        // Throws ClassCastException for any other BreakProcess.
        scheduledLock as ScheduledLock
        // Example: 22:00 to 06:00 (1320 to 360) checked at 01:00 anchors to yesterday, so the end
        // falls 480 minutes later, today at 06:00.
        val nextActive = if (scheduledLock.startTime > scheduledLock.endTime) {
            // The schedule spans midnight: anchor it to the day it started
            val startDay = run {
                if (scheduledLock.startTime > now.hour * 60 + now.minute) {
                    now.minusDays(1)
                } else {
                    now
                }
            }
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(startDay.startOfDayMillis() + scheduledLock.startTime.toLong() * 60 * 1000), ZoneId.systemDefault())
                .plusHours((scheduledLock.endTime + 1440 - scheduledLock.startTime).toLong() / 60)
                .plusMinutes((scheduledLock.endTime + 1440 - scheduledLock.startTime).toLong() % 60)
                .withSecond(0).withNano(0).toInstant().toEpochMilli()
        } else {
            now.withHour((scheduledLock.endTime / 60).toInt())
                .withMinute((scheduledLock.endTime % 60).toInt())
                .withSecond(0).withNano(0).toInstant().toEpochMilli()
        }
        // An end time already past, such as 17:00 checked at 18:00, gives 0.
        emit(
            max(
                nextActive - now.toInstant().toEpochMilli(),
                0L
            )
        )
        delay(1000L)
    }
}
