/*
 * Emits to a flow collector, once per second, how long remains before an immediate lock ends. It
 * stops when the collecting coroutine is cancelled.
 */
package app.viewmodel

import app.model.BreakProcess
import app.model.ImmediateLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.coroutineContext

/**
 * Emits the time remaining before [lockInfo] expires, computed every second relative to [startMillis].
 */
internal class LockExpiryTicker(private val startMillis: Long, private val lockInfo: BreakProcess) {
    suspend fun run(collector: FlowCollector<Long?>) {
        while (coroutineContext.isActive) {
            val startTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault()).withNano(0)
            val now = ZonedDateTime.now().withNano(0)
            // lockInfo must be an ImmediateLock. Its value is taken in milliseconds and cut to
            // whole seconds, so 90500 gives 90 s.
            val endTime = startTime.plusSeconds(((lockInfo as ImmediateLock).value / 1000)).withNano(0)

            // The result is clamped at 0, so after expiry it keeps emitting 0. Both times are cut
            // to whole seconds, so each value is a multiple of 1000.
            collector.emit((endTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()).coerceAtLeast(0))
            delay(1_000)
        }
    }
}
