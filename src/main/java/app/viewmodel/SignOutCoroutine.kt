/*
 * Signs the user out: publishes IdleState, runs a fixed sequence of local teardown steps inside
 * runCatching, then publishes that result as UI state through the host's statusFlow.
 */
package app.viewmodel

import app.data5.clear
import app.data5.getLocksByType
import androidx.credentials.ClearCredentialStateRequest
import app.analytics.AnalyticsHolder
import app.lock.model.LockType
import app.model.ScheduledLock
import app.ui.compose2.IdleState
import app.util.toUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SignOutCoroutine(val host: DataSyncViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.statusFlow.value = IdleState
        // Read before keyStore.clear() so the final logout call still has the token; a failure
        // here escapes without updating UI state.
        val token = host.keyStore.getDataStoreFlow().first().accessToken
        val uiState = host.statusFlow

        // Tears down the local session; the outcome is published as UI state.
        val result = runCatching<Unit> {
            // Steps run in order; the first one that throws skips the rest and becomes the failure
            // in result.
            host.workManager.cancelAllWork()
            val lockScheduler = host.alarmScheduler
            // Only entries that are ScheduledLock reach cancelAlarms.
            val locks = host.scheduleRepository.getLocksByType(LockType.SCHEDULED_LOCK)
                .filterIsInstance<ScheduledLock>()
                .toTypedArray()
            lockScheduler.cancelAlarms(*locks)
            lockScheduler.scheduleDailyRecap(false, false)
            host.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            host.loginManager.get().logOut()
            AnalyticsHolder.getAnalytics().setUserId(null)
            host.keyStore.clear()
            host.restoreService.clearData()
            host.settingsRepository.logout(token)
        }

        uiState.value = result.toUiState()
    }
}
