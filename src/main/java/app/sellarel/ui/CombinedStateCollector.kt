/*
 * Joins two snapshot-derived flows, one built from each list tracker, into one stream and passes
 * each combined Long to onLoadMore. It suspends while it collects, so it returns only when the
 * combined flow ends or the coroutine is cancelled.
 */
package app.sellarel.ui

import androidx.compose.runtime.snapshotFlow
import app.usage.ui.SafeIntGetter
import app.datastore.flow.FlowMapper2
import app.action.TimeConversionContinuation
import app.action.NoOpSuspendContinuation
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion

internal suspend fun CoroutineScope.CombinedStateCollector(
    includedState: LazyListTracker,
    excludedState: LazyListTracker,
    onLoadMore: (Long) -> Unit
) {
    val firstVisibleIndexState = FlowMapper2(snapshotFlow(SafeIntGetter(this, includedState, 2)), 5)
    val totalCountState = FlowMapper2(snapshotFlow(SafeIntGetter(this, excludedState, 3)), 5)
    combine(
        firstVisibleIndexState,
        totalCountState,
        TimeConversionContinuation(3, null, 6),
    )
        .onCompletion(NoOpSuspendContinuation(3, null, 20))
        .collectLatest {
            onLoadMore(it)
        }
}
