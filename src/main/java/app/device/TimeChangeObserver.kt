/*
 * Feeds a ZonedDateTime channel from clock and date change broadcasts. It follows the same pattern
 * as the phone state observer (register, await close, unregister) and adds one emission of the
 * current time at the start.
 */
package app.device

import android.content.Intent
import android.content.IntentFilter
import app.monitor.AppUsageMonitor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

import java.time.ZonedDateTime

class TimeChangeObserver(private val monitor: AppUsageMonitor) {

    suspend fun ProducerScope<ZonedDateTime>.observe() {
        val receiver = SystemEventReceiver(this as SendChannel<Any?>, 1)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
            // The highest filter priority puts this receiver first when these broadcasts are
            // delivered in order.
            priority = Int.MAX_VALUE
        }

        val registered = runCatching {
            monitor.context.registerReceiver(receiver, filter, null, monitor.handler)
        }.onFailure { throwable ->
            close(throwable)
        }.isSuccess

        // Initial emission
        trySend(ZonedDateTime.now())

        // The trySend above gives collectors the current time without waiting for a change. It
        // does not suspend, and if registration failed the channel is already closed, so the send
        // simply fails.
        awaitClose { if (registered) monitor.context.unregisterReceiver(receiver) }
    }
}
