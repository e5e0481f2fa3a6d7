package app.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.monitor.AppUsageMonitor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The screen's broadcasts as a callbackFlow's values: with [screenOnOff] whether the screen is on (at each
 * SCREEN_ON / SCREEN_OFF), else true at each unlock of the device (USER_PRESENT).
 */
class ScreenStateCallback(private val screenOnOff: Boolean, private val monitor: AppUsageMonitor) :
    suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scope.trySend(if (screenOnOff) intent.action == Intent.ACTION_SCREEN_ON else true)
            }
        }
        val filter = if (screenOnOff) {
            IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        } else {
            IntentFilter(Intent.ACTION_USER_PRESENT)
        }
        monitor.context.registerReceiver(receiver, filter, null, monitor.handler)
        scope.awaitClose { monitor.context.unregisterReceiver(receiver) }
    }
}
