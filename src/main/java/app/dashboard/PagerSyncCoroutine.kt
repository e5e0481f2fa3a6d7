/*
 * Follows the list's first visible item index and passes each new value, with pagerState, to
 * recordMutedNotification until the calling coroutine is cancelled.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun PagerSyncCoroutine(
    listState: LazyListState,
    pagerState: PagerState
) {
    snapshotFlow {
        listState.firstVisibleItemIndex
    }
        .catch { }
        .collect { recordMutedNotification(pagerState, it) }
}
