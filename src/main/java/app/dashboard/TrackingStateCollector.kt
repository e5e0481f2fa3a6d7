/*
 * Runs action once for the initial result of the state lambda, and again whenever the snapshot
 * state it reads gives a different result. The Boolean itself is not passed to action.
 */
package app.dashboard

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.onCompletion

private suspend fun trackingStateCollector(state: () -> Boolean, action: () -> Unit) {
    val flow = snapshotFlow { state() }

    flow.onCompletion {
    }.collect {
        action()
    }
}
