package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.action.NoOpSuspendContinuation
import app.missions.ui.ScrollCheck
import kotlinx.coroutines.flow.onCompletion

/**
 * Suspends until the caller's coroutine is cancelled. The snapshot flow emits again whenever state
 * read in ScrollCheck changes.
 */
internal suspend fun AutoScrollEffect(listState: LazyListState) {
    val scrollPositions = snapshotFlow(ScrollCheck(listState, 1))
    scrollPositions.onCompletion(NoOpSuspendContinuation(3, null, 8))
        .collect(ListScrollFlow(SwipeAnalyticsAction, listState, 0))
}
