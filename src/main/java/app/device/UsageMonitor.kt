package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

/**
 * The current time, again whenever the clock, the date or the time zone changes; shared by all
 * collectors (SystemStatusSource.observeStatus: the screens refresh on a new day).
 */
class UsageMonitor(val context: Context, private val handler: Handler, scope: CoroutineScope) {
    val usageFlow: SharedFlow<Any?> = callbackFlow<Any?> {
        val receiver = SystemEventReceiver(this, 1)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        context.registerReceiver(receiver, filter, null, handler)
        trySend(ZonedDateTime.now())
        awaitClose { context.unregisterReceiver(receiver) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 1)

    /**
     * The clock, date or time-zone changes only, without the current time at start (SessionViewModel.statusFlow: MainActivity's
     * graph goes back to its start on one, NavigateCoroutine; at start the graph stays where a deep link put it). The last
     * time is dropped with the receiver, so a collector that comes back (the activity back from a system screen) is sent
     * the receiver's new current time first, which this drops as well.
     */
    val events: Flow<Any?> = usageFlow.drop(1)
}
