/*
 * Turns connectivity callbacks into a flag, true from onAvailable and false from onLost, and
 * routes it by mode: mode 0 posts a LoadPagingAction to the main thread, mode 1 pushes it into
 * sourceObserver, and any other mode passes it on to NetworkAdapter.
 */
package network

import K7.v_2
import android.net.ConnectivityManager
import android.net.Network
import app.network2.NetworkAdapter
import app.tasks.LoadPagingAction
import threading.MainThread

class NetworkStateCallback(
    val sourceObserver: Any,
    // selects which of the three callback behaviours this instance has
    val lifecycle: Int
) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (lifecycle) {
            0 -> MainThread.getHandler().post(LoadPagingAction(1, this@NetworkStateCallback, true))
            1 -> {
                super.onAvailable(network)
                (sourceObserver as v_2<Boolean>).o(true)
            }

            else -> NetworkAdapter.updateNetworkState(sourceObserver as NetworkAdapter, network, true)
        }

    }

    override fun onLost(network: Network) {
        when (lifecycle) {
            0 -> MainThread.getHandler().post(LoadPagingAction(1, this@NetworkStateCallback, false))
            1 -> {
                super.onLost(network)
                (sourceObserver as v_2<Boolean>).o(false)
            }

            else -> NetworkAdapter.updateNetworkState(sourceObserver as NetworkAdapter, network, false)
        }

    }
}
