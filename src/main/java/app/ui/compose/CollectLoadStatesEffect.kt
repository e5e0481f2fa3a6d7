/*
 * Suspending effect that wraps an IntValueSupplier over each LazyListTracker in a snapshotFlow. It
 * passes both flows, together with TimeConversionContinuation, NoOpSuspendContinuation and a
 * LongStateUpdater over durationState, to helpers in L7.
 */
package app.ui.compose

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.action.TimeConversionContinuation
import app.ui.compose2.LazyListTracker

/**
 * Combines snapshot flows read from both sources and collects the result, updating [durationState].
 */
suspend fun CollectLoadStatesEffect(
    firstSource: LazyListTracker,
    secondSource: LazyListTracker,
    durationState: MutableLongState
) {
    // snapshotFlow reruns its block when snapshot state read inside it changes, and emits only
    // values unequal to the previous one.
    val firstProduct = snapshotFlow(
        IntValueSupplier(firstSource, 6)
    )
    val combinedProduct = snapshotFlow(
        IntValueSupplier(secondSource, 7)
    )
    L7.r0_2.j(
        L7.B_2(
            L7.h0_2(firstProduct, combinedProduct, TimeConversionContinuation(3, null, 3), 0),
            NoOpSuspendContinuation(3, null, 9), 0
        ),
        LongStateUpdater(durationState, null)
    )
}
