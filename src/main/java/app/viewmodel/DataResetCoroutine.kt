package app.viewmodel

import androidx.credentials.ClearCredentialStateRequest
import app.ui.compose2.IdleState
import app.lock.model.LockType
import app.model.ScheduledLock
import app.util.toUiState
import app.data4.UnlocksCount
import app.sync.UsageReport
import kotlinx.coroutines.flow.first

/**
 * Suspend function object that runs the full data reset once. statusFlow holds IdleState while it
 * runs and then the mapped result.
 */
internal class DataResetCoroutine(
    private val viewModel: DataSyncViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Set before any work so observers drop the previous outcome while this run is in
        // progress.
        viewModel.statusFlow.value = IdleState
        // The token is read once from the first DataStore emission and reused by every server call
        // below, including those made after local data is cleared.
        val dataStore = viewModel.keyStore.dataStoreFlow.first()
        val accessToken = dataStore.accessToken
        // The first step that throws skips all later steps, and its exception becomes the status.
        val result = runCatching {
            viewModel.workManager.b("BackUpDataWorker")
            viewModel.workManager.b("RestoreDataWorker")

            // Local usage records are uploaded before local data is cleared. Null fields are sent
            // as 0 or an empty string.
            viewModel.appRepository.syncUsageReports(
                accessToken,
                viewModel.cloudClient.owner.getUsageRecords(isSignedIn = false).map {
                    UsageReport(
                        appPackage = it.appPackage,
                        logDate = it.logDate ?: 0L,
                        totalLimitNumber = it.totalLimitNumber ?: 0L,
                        roundedTime = it.roundedTime ?: "",
                        timeBoost = it.timeBoost ?: "",
                    )
                }
            )
            // Every unlock record is sent with is24h = true. A null count is sent as 0.
            viewModel.backupRepository.syncUnlocks(
                accessToken,
                viewModel.syncRepository.owner.getUnlockRecords(isSignedIn = false).map {
                    UnlocksCount(
                        date = it.date ?: 0L,
                        is24h = true,
                        unlocks = it.unlocks?.toInt() ?: 0,
                    )
                }
            )
            viewModel.serviceManager.stopService()
            // Only rows of type ScheduledLock among the SCHEDULED_LOCK results have their alarms
            // cancelled.
            viewModel.alarmScheduler.cancelAlarms(
                *viewModel.scheduleRepository.dao.getLocksByType(LockType.SCHEDULED_LOCK)
                    .filterIsInstance<ScheduledLock>().toTypedArray()
            )
            com.bumptech.glide.d_2.i(viewModel.alarmScheduler, false)
            viewModel.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            viewModel.loginManager.get().b()
            viewModel.restoreService.clearData()
            viewModel.settingsRepository.clearUserData(accessToken)
            D2.a_2.a().b(null)
            viewModel.logoutHandler.clearAll()
        }
        // Reached whether or not a step failed, so the status always leaves IdleState.
        viewModel.statusFlow.value = result.toUiState()
    }
}
