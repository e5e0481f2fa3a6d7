package app.sellarel.ui

import androidx.compose.runtime.SnapshotStateKt
import app.sellarel.ui.callbacks.BadgeClickLambda
import app.sellarel.ui.flow.FlowOperatorLambda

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
    val snapshots = SnapshotStateKt.n(BadgeClickLambda(source, 7))
    L7.B_2(snapshots, FlowOperatorLambda(3, null, 22), 0)
        .collect(StateChangeCollector(onEach, 0))
}
