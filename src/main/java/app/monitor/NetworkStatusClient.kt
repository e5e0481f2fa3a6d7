package app.monitor

import android.net.ConnectivityManager
import dagger.Lazy

/** The status client of SystemStatusSource kind 14: whether the device has a network (the timeline's offline hint). */
class NetworkStatusClient(private val connectivityManager: Lazy<ConnectivityManager>) {
    fun isAvailable(): Boolean = connectivityManager.get().activeNetwork != null
}
