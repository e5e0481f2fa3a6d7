/*
 * Observes the list state as a snapshot flow, passes it through B_2, and hands each value to
 * SwipeAnalyticsAction only while a scroll is in progress.
 */
package app.ui.compose

import L7.B_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.action.NoOpSuspendContinuation
import app.missions.ui.ScrollCheck

internal suspend fun AutoScrollEffect(listState: LazyListState) {
    val scrollPositions = snapshotFlow(ScrollCheck(listState, 1))
    B_2(scrollPositions, NoOpSuspendContinuation(3, null, 8), 0)
        .collect(ListScrollFlow(SwipeAnalyticsAction, listState, 0))
}
