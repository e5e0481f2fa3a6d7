package app.ui.compose

import androidx.paging.compose.LazyPagingItems
import app.ui.paging.RefreshController
import kotlinx.coroutines.delay

/**
 * Once the paging load state reports the end of pagination, waits 400 ms and runs the refresh callback.
 */
suspend fun PagingRefreshEffect(items: LazyPagingItems<*>, refreshState: RefreshController) {
    // Returns at once unless pagination has ended, and then no refresh runs.
    if (!items.loadState.c.endOfPaginationReached) return
    delay(400)
    // A null callback means the delay ends with no effect.
    refreshState.callback?.invoke()
}
