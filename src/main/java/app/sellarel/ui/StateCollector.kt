package app.sellarel.ui

import androidx.compose.runtime.snapshotFlow
import app.sellarel.ui.callbacks.BadgeClickLambda
import app.sellarel.ui.flow.FlowOperatorLambda
import kotlinx.coroutines.flow.onCompletion

/**
 * Observes [source] through a snapshot flow and collects the transformed
 * flow into a collector built around [onEach].
 */
suspend fun StateCollector(
    source: () -> Any?,
    onEach: () -> Any?,
) {
    // collect suspends until the flow ends or the coroutine is cancelled, so this function returns
    // no earlier.
    val snapshots = snapshotFlow(BadgeClickLambda(source, 7))
    snapshots.onCompletion(FlowOperatorLambda(3, null, 22))
        .collect(StateChangeCollector(onEach, 0))
}
