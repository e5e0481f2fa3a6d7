/*
 * Feeds a producer scope with connectivity state. It first sends whether an active network exists,
 * then registers a NetworkStateCallback bound to the scope as the default-network callback, and
 * unregisters it when the scope closes.
 */
package app.device

import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.NetworkStateCallback

class NetworkStateFlow(private val monitor: app.monitoring.AppUsageMonitor) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val cm = monitor.connectivityManager.get()
        scope.trySend(cm.activeNetwork != null)
        val callback = NetworkStateCallback(scope, 1)
        // On API 26 and above, callbacks run on the monitor's handler.
        if (Build.VERSION.SDK_INT >= 26) {
            cm.registerDefaultNetworkCallback(callback, monitor.handler)
        } else {
            cm.registerDefaultNetworkCallback(callback)
        }
        scope.awaitClose {
            cm.unregisterNetworkCallback(callback)
        }
    }
}
