package app.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

/**
 * Passes the list's first visible index to recordMutedNotification. Any error ends collection
 * quietly.
 */
suspend fun PagerSyncCoroutine(
    listState: LazyListState,
    pagerState: PagerState
) {
    snapshotFlow {
        derivedStateOf { listState.firstVisibleItemIndex }
    }
        .map { it.value }
        .catch { }
        .collect { recordMutedNotification(pagerState, it) }
}
