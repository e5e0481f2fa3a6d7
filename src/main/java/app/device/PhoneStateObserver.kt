/*
 * Turns phone state change broadcasts into channel elements for as long as the producer stays
 * open. A receiver is registered at the start and unregistered when the channel closes or its
 * collector is cancelled.
 */
package app.device

import android.content.IntentFilter
import android.telephony.TelephonyManager
import app.monitor.AppUsageMonitor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

class PhoneStateObserver(private val monitor: AppUsageMonitor) {

    suspend fun ProducerScope<*>.observe() {
        val receiver = SystemEventReceiver(this as SendChannel<Any?>, 2)
        val filter = IntentFilter().apply {
            addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        }

        // Broadcasts are delivered on the monitor's handler. A failed registration closes the
        // channel with the error and leaves registered false, so awaitClose does not unregister a
        // receiver that was never added.
        val registered = runCatching {
            monitor.context.registerReceiver(receiver, filter, null, monitor.handler)
        }.onFailure { throwable ->
            close(throwable)
        }.isSuccess

        awaitClose { if (registered) monitor.context.unregisterReceiver(receiver) }
    }
}
