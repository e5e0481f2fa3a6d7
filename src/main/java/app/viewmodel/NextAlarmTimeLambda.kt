/*
 * Emits, every second while its coroutine is active, the milliseconds until a scheduled lock's end
 * minute, clamped at zero, with separate handling for windows that cross midnight.
 */
package app.viewmodel

import app.model.LockRule
import app.model.ScheduledLock
import app.util.AppHelpers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

internal class NextAlarmTimeLambda(
    private val rule: LockRule,
) {
    suspend operator fun invoke(collector: FlowCollector<Long>) {
        while (currentCoroutineContext().isActive) {
            val now = ZonedDateTime.now().withNano(0)
            // rule must be a ScheduledLock or the cast throws; its minutes count from midnight.
            val rule = rule as ScheduledLock
            val nextAlarmTime = if (rule.startMinute > rule.endMinute) {
                val hourMin = now.hour * 60 + now.minute
                // Start later than end means an overnight window; before the start minute we are
                // in its morning part, so it began the previous day.
                val dayStart = now
                    .let { if (rule.startMinute > hourMin) it.minusDays(1) else it }
                    .let { AppHelpers.startOfDayMillis(it) }
                // For example, 22:00 to 06:00 gives 360 + 1440 - 1320 = 480 minutes, added as 8 h
                // 0 min to the start.
                val totalMinutesFromStartOfDay = (rule.endMinute + 24.hours.inWholeMinutes - rule.startMinute)
                ZonedDateTime
                    .ofInstant(
                        Instant.ofEpochMilli(dayStart + rule.startMinute * 60.seconds.inWholeMilliseconds),
                        ZoneId.systemDefault()
                    )
                    .plusHours(totalMinutesFromStartOfDay / 60)
                    .plusMinutes((totalMinutesFromStartOfDay % 60))
                    .withSecond(0)
                    .withNano(0)
            } else {
                // Same-day window: today's end time; once it has passed, the gap is negative and
                // clamps to 0.
                now.withHour((rule.endMinute / 60).toInt())
                    .withMinute((rule.endMinute % 60).toInt())
                    .withSecond(0)
                    .withNano(0)
            }
            collector.emit(maxOf(nextAlarmTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli(), 0L))
            delay(1000)
        }
    }
}
