/*
 * Emits, every second while its coroutine is active, the milliseconds left until a break that
 * began at startTime has run its duration, clamped at zero.
 */
package app.viewmodel

import app.model.BreakProcess
import app.model.LockRule
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

internal class CountdownLambda(
    private val startTime: Long,
    private val rule: LockRule,
) {
    suspend operator fun invoke(collector: FlowCollector<Long>) {
        while (currentCoroutineContext().isActive) {
            val ruleStartTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(startTime),
                ZoneId.systemDefault()
            )
                .withNano(0)
            val now = ZonedDateTime.now().withNano(0)
            // rule must be a BreakProcess or the cast throws; integer division drops sub-second
            // duration, so 90_500 ms adds 90 s.
            val nextAlarmTime = ruleStartTime.plusSeconds(((rule as BreakProcess).durationMillis / 1000))
                .withNano(0)

            // Both times are cut to whole seconds, so the gap is always a multiple of 1000.
            val diff = nextAlarmTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
            collector.emit(maxOf(diff, 0L))
            delay(1000)
        }
    }
}
