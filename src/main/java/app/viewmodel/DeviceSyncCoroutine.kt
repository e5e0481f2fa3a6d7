package app.viewmodel

import app.data5.UsageAlertQuery
import app.lock.model.AlertType
import kotlinx.coroutines.flow.first

class DeviceSyncCoroutine(
    private val repository: UsageAlertQuery,
    private val settings: HomeViewModel2
) {
    /**
     * Each type is checked on its own, and an existing alert is never replaced.
     */
    suspend operator fun invoke() {
        // Store the default alerts for types that have none yet
        if (repository.observeAlertForType(AlertType.DEVICE).first() == null) {
            settings.alertStore.insert(settings.defaultDeviceAlert)
        }
        if (repository.observeAlertForType(AlertType.SCR_UNLOCKS).first() == null) {
            settings.alertStore.insert(settings.defaultUnlocksAlert)
        }
    }
}
