/*
 * Starts five jobs concurrently on the IO dispatcher in the given scope and waits for all of them.
 * It then stores success, or the first failure, in the view model's syncState.
 */
package app.viewmodel

import app.util.toUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Runs the sync jobs in parallel and publishes the outcome to the sync state. */
internal class StartSyncJobsCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val syncState = viewModel.syncState
        val result = runCatching {
            // awaitAll fails as soon as any job fails, and runCatching turns that into a failure.
            // Each async has its own SupervisorJob as parent, so one job's failure does not cancel
            // the others or the scope.
            awaitAll(
                scope.async(Dispatchers.IO + SupervisorJob()) { ClearCredentialJob(viewModel).run() },
                scope.async(Dispatchers.IO + SupervisorJob()) { SyncAppsJob(viewModel).run() },
                scope.async(Dispatchers.IO + SupervisorJob()) { SyncUsageJob(viewModel).run() },
                scope.async(Dispatchers.IO + SupervisorJob()) { AnalyticsFlushLambda().run() },
                scope.async(Dispatchers.IO + SupervisorJob()) { FetchResultCoroutine(viewModel).run() }
            )
            Unit
        }
        syncState.value = result.toUiState()
    }
}
