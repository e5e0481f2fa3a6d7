/*
 * Turns lifecycle events into ad auto-refresh control: refresh starts on ON_START, stops on
 * ON_STOP, and every other event is ignored.
 */
package app.block.ui

import androidx.lifecycle.Lifecycle
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment

class AdRefreshLifecycleObserver(
    private val fragment: BlockFragment,
) {
    fun invoke(event: Lifecycle.Event) {
        when (event) {
            // Nothing happens when the binding or its adView is null.
            Lifecycle.Event.ON_START -> fragment._binding.get()?.adView?.startAutoRefresh()
            Lifecycle.Event.ON_STOP -> fragment._binding.get()?.adView?.stopAutoRefresh()
            else -> Unit
        }
    }
}
