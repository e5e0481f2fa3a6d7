/*
 * Combines two int values read from LazyListTracker objects into one flow and runs
 * BreakTimeSwipeEffect with collectAction on each combined result. combine emits only after both
 * snapshot flows have produced a value, and collectLatest cancels a still-running effect when a
 * newer pair arrives.
 */
package app.sellarel.ui

import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.action.TimeConversionContinuation
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion

internal class WeekFlowCollector(
    private val firstState: LazyListTracker,
    private val secondState: LazyListTracker,
    private val collectAction: Function2<*, *, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each snapshotFlow emits again only when the value it reads differs from the last one.
        val mapFlow = combine(
            snapshotFlow(IntValueSupplier(firstState, 11)),
            snapshotFlow(IntValueSupplier(secondState, 12)),
            TimeConversionContinuation(3, null, 7)
        )
        mapFlow
            .onCompletion(NoOpSuspendContinuation(3, null, 28))
            .collectLatest(
                BreakTimeSwipeEffect(
                    collectAction,
                    null
                )
            )
    }
}
