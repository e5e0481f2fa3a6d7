/*
 * Decides what a pull-to-refresh does. When refresh is requested, a reload is enqueued on the IO
 * dispatcher if refreshing, not yet loaded and a date is known; otherwise the indicator is ended.
 */
package app.dashboard

import androidx.work.WorkManager
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PullRefreshCoroutine(
    shouldRefresh: Boolean,
    isRefreshing: Boolean,
    isLoaded: Boolean,
    refreshState: PullToRefreshState,
    date: LocalDate?,
    workManager: WorkManager
) {
    // The else pairs with the inner if, so when shouldRefresh is false nothing happens, not even
    // ending the indicator.
    if (shouldRefresh) if (isRefreshing && !isLoaded && date != null) {
        withContext(Dispatchers.IO) {
            EnqueueReloadWorkCoroutine(date, workManager, refreshState)
        }
    } else { refreshState.endRefresh() }
}
