/*
 * Watches a lazy list's layout and calls onRefresh when the last item is visible, or onPageRequest
 * when within five items of the end.
 */
package app.usage.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ListStateObserver(
    listState: LazyListState,
    onPageRequest: () -> Unit,
    onRefresh: () -> Unit
) {
    // Pairs are compared whole, so the callbacks fire only when one of the two numbers changes;
    // with 20 items, index 15 requests a page and 19 refreshes instead.
    snapshotFlow {
        listState.layoutInfo.let {
            Pair(
                it.visibleItemsInfo.lastOrNull()?.index ?: 0,
                it.totalItemsCount
            )
        }
    }.distinctUntilChanged().collect { (lastIndex, totalCount) ->
        when {
            // Reached the last item
            totalCount > 0 && lastIndex == totalCount - 1 -> onRefresh()

            // next page
            lastIndex >= totalCount - 5 -> onPageRequest()
        }
    }
}
