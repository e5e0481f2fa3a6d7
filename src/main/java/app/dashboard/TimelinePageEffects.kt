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
import java.util.WeakHashMap

/** Each page the pager shows (ContentLambdaD): on the last loaded day the days before it are asked for (DateScrollCoroutine). */
class ContentLambdaDScope(
    private val date: LocalDate?,
    private val pagerState: PagerState,
    private val items: LazyPagingItems<TimelineData>,
    private val loadingState: MutableState<Boolean>,
    private val workManager: WorkManager,
    private val dialogState: MutableState<Boolean>,
    private val refreshingState: MutableState<*>,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        DateScrollCoroutine(value as Int, date, pagerState, items, loadingState, refreshingState as MutableState<Boolean>, workManager, dialogState)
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

/** The page each pager (one a visit of the Timeline) logged last: each composed day's list watches the pager. */
private val loggedPages = WeakHashMap<PagerState, Int>()

/**
 * The page views (today, one day back, seven days back) are logged when a day's list shows from its top: the page
 * the pager settles on, once when it is shown (not again for the days composed beside it, nor when a page is rebuilt).
 */
suspend fun recordMutedNotification(pagerState: PagerState, firstVisibleIndex: Int) {
    if (firstVisibleIndex == 0) snapshotFlow { pagerState.settledPage }.collect { if (loggedPages.put(pagerState, it) != it) PageViewLogger.INSTANCE.emit(it) }
}
