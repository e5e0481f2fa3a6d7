package app.dashboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.model.TimelineData
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import java.time.LocalDate

/** The page the pager settles on, each time: on the last loaded day the days before it are asked for (DateScrollCoroutine). */
suspend fun observePageChanges(
    pagerState: PagerState,
    date: LocalDate?,
    items: LazyPagingItems<TimelineData>,
    loadingState: MutableState<Boolean>,
    workManager: WorkManager,
    dialogState: MutableState<Boolean>,
    refreshingState: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    snapshotFlow { pagerState.currentPage }.collect { page ->
        DateScrollCoroutine(page, date, pagerState, items, loadingState, refreshingState as MutableState<Boolean>, workManager, dialogState)
    }
}

/**
 * Brings in the days before [date] from the server (PeriodDataWorker, one run at a time). The waiting dialog
 * ([loadingState]) shows until the worker's run ends (MissionScreen follows PeriodDataWorker.stateFlow).
 */
fun AppComponent(
    date: LocalDate,
    workManager: WorkManager,
    refreshingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
) {
    val request = OneTimeWorkRequestBuilder<PeriodDataWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setInputData(workDataOf("lastDate" to date.toString()))
        .build()
    workManager.enqueueUniqueWork("PeriodDataWorker", ExistingWorkPolicy.KEEP, request)
    loadingState.value = true
}

/** The page views (today, one day back, seven days back) are logged when a day's list shows from its top. */
suspend fun recordMutedNotification(pagerState: PagerState, firstVisibleIndex: Int) {
    if (firstVisibleIndex == 0) PageViewLogger.INSTANCE.emit(pagerState.currentPage)
}
