/*
 * Uploads the local records and then clears the account's local and server state for a
 * DataSyncViewModel, reaching every collaborator through that ViewModel's public properties.
 * statusFlow is set to IdleState first and to the mapped outcome last. All steps run in order
 * inside one runCatching, so the first exception skips the rest.
 */
package app.viewmodel

import app.data5.getUsageRecords
import app.data5.getUnlockRecords
import app.data5.syncUnlocks
import app.data5.clearAll
import app.data5.getLocksByType
import app.analytics.AnalyticsHolder

import androidx.credentials.ClearCredentialStateRequest
import app.ui.compose2.IdleState
import app.lock.model.LockType
import app.model.ScheduledLock
import app.util.toUiState
import kotlinx.coroutines.flow.first

internal class DataResetCoroutine(
    private val viewModel: DataSyncViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Observers see IdleState until the final assignment replaces it.
        viewModel.statusFlow.value = IdleState
        // first() takes one DataStore snapshot, so every server call below uses the same token.
        val dataStore = viewModel.keyStore.getDataStoreFlow().first()
        val accessToken = dataStore.accessToken
        val result = runCatching {
            // Pending backup and restore work is cancelled before anything is uploaded or cleared.
            viewModel.workManager.cancelUniqueWork("BackUpDataWorker")
            viewModel.workManager.cancelUniqueWork("RestoreDataWorker")

            // Local usage records and unlock counts are uploaded before local data is cleared.
            viewModel.appRepository.syncUsageReports(accessToken, viewModel.cloudClient.getUsageRecords(isSignedIn = false))
            viewModel.backupRepository.syncUnlocks(accessToken, viewModel.syncRepository.getUnlockRecords(isSignedIn = false))
            viewModel.serviceManager.stopService()
            // Only ScheduledLock instances among the SCHEDULED_LOCK locks are spread into the
            // vararg call.
            viewModel.alarmScheduler.cancelAlarms(
                *viewModel.scheduleRepository.getLocksByType(LockType.SCHEDULED_LOCK)
                    .filterIsInstance<ScheduledLock>().toTypedArray()
            )
            viewModel.alarmScheduler.scheduleDailyRecap(false, false)
            viewModel.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            viewModel.loginManager.get().logOut()
            viewModel.restoreService.clearData()
            viewModel.settingsRepository.clearUserData(accessToken)
            AnalyticsHolder.getAnalytics().setUserId(null)
            viewModel.logoutHandler.clearAll()
        }
        // Success or the caught failure is turned into the UI state by toUiState.
        viewModel.statusFlow.value = result.toUiState()
    }
}
