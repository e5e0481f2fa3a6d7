/*
 * Asks WorkManager to run InstantReloadWorker once for the given date, with a connected network
 * required. It then suspends until that request reaches a finished state and ends the
 * pull-to-refresh indicator. The unique name with APPEND_OR_REPLACE chains the new request after
 * any unfinished one of that name.
 */
package app.dashboard

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.guava.await

suspend fun EnqueueReloadWorkCoroutine(
    date: LocalDate,
    workManager: WorkManager,
    refreshState: PullToRefreshState
) {
    val inputData = workDataOf("date" to date.toString())
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val worker = OneTimeWorkRequestBuilder<InstantReloadWorker>()
        .setConstraints(constraints)
        .setInputData(inputData)
        .build()
    // Any failure from enqueueing or from watching the work is caught here, so the indicator is
    // still ended below.
    val loadDataSuccess = runCatching {
        workManager.enqueueUniqueWork("InstantReloadWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, worker).result.await()
        // Succeeded, failed and cancelled states all count as finished, so the wait ends whatever
        // the worker's outcome.
        workManager.getWorkInfoByIdFlow(worker.id)
            .filter { it?.state?.isFinished == true }
            .flowOn(Dispatchers.IO)
            .first()
    }
    if (loadDataSuccess.isSuccess) refreshState.endRefresh()
    loadDataSuccess.exceptionOrNull()?.let {
        refreshState.endRefresh()
        // A cancellation is rethrown after the refresh ends, so the caller's coroutine still
        // stops.
        if (it is CancellationException) throw it
    }
}
