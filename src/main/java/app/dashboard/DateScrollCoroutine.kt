/*
 * Starts a load for the given date when the pager is on its last page and the last paged item has
 * that same date. It skips this while a load is already running, and runs AppComponent on the IO
 * dispatcher.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import androidx.work.WorkManager
import app.model.TimelineData
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DateScrollCoroutine(
    page: Int,
    date: LocalDate?,
    pagerState: PagerState,
    items: LazyPagingItems<TimelineData>,
    loadingState: MutableState<Boolean>,
    refreshingState: MutableState<Boolean>,
    workManager: WorkManager,
    dialogState: MutableState<Boolean>
) {
    // peek reads the last item without asking the paging source to load more; the date's ISO
    // string is compared with the item's date text.
    if (date != null && page + 1 == pagerState.pageCount
        && date.toString() == items.peek(items.itemCount - 1)?.date) {
        if (!loadingState.value) {
            withContext(Dispatchers.IO) {
                AppComponent(date, workManager, refreshingState, loadingState, dialogState)
            }
        }
    }
}
