package app.viewmodel

import androidx.credentials.ClearCredentialStateRequest
import app.analytics.AnalyticsHolder
import app.entity.ItemType
import app.model.ScheduledLock
import app.ui.compose2.IdleState
import app.util.DurationConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SignOutCoroutine(val host: DataSyncViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Idle is published before any teardown, so observers see the pending state first.
        host.uiState.value = IdleState
        // The token is captured before settings and databases are cleared, because logout at the
        // end still needs it.
        val token = host.sessionStore.sessionFlow().first().token
        val uiState = host.uiState

        // Tears down the local session; the outcome is published as UI state.
        val result = runCatching<Unit> {
            // If any step throws, the steps after it are skipped.
            host.syncScheduler.cancelAll()
            val lockScheduler = host.lockScheduler
            val locks = host.lockRepository.dao.getByType(ItemType.SCHEDULED_LOCK)
                .filterIsInstance<ScheduledLock>()
                .toTypedArray()
            lockScheduler.cancel(*locks)
            com.bumptech.glide.d_2.i(lockScheduler, false)
            host.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            host.workProvider.get().b()
            AnalyticsHolder.getAnalytics().setUserId(null)
            host.settingsRepository.clear()
            host.databaseRepository.clearAll()
            host.authRepository.logout(token)
        }

        uiState.value = DurationConverter.toUiState(result)
    }
}
