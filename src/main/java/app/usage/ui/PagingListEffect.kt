/*
 * Keeps the refreshing flag in step with the list: it is true while the paging refresh is loading
 * or onRetry returns true, and each scroll-offset change plays a haptic tick.
 */
package app.usage.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun PagingListEffect(
    listState: LazyListState,
    density: Density,
    view: View,
    pagingItems: LazyPagingItems<*>,
    onRetry: () -> Boolean,
    context: Context,
    isRefreshing: MutableState<Boolean>
) {
    // combine waits until all three flows have emitted, then re-evaluates on any change; onRetry
    // is re-run whenever snapshot state it reads changes.
    combine(
        snapshotFlow { with(density) { listState.firstVisibleItemScrollOffset.toDp() } }
            .filterNotNull()
            .onEach { view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK) },
        snapshotFlow { pagingItems.loadState.refresh },
        snapshotFlow { onRetry() }
    ) { _, refreshState, retrying ->
        refreshState is LoadState.Loading || retrying
    }.catch {
        // An upstream failure sets the flag to false rather than ending with an error.
        emit(false)
    }.filterNotNull()
        .distinctUntilChanged()
        .collect { refreshing ->
            isRefreshing.value = refreshing
        }
}
