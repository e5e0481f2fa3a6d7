/*
 * Ensures the DEVICE and SCR_UNLOCKS alert types each have a stored alert, writing the matching
 * counter from settings through the service manager when the repository's current value is null.
 */
package app.viewmodel

import app.data5.UsageAlertQuery
import app.lock.model.AlertScope
import kotlinx.coroutines.flow.first

class DeviceSyncCoroutine(
    private val repository: UsageAlertQuery,
    private val settings: HomeViewModel2
) {
    suspend operator fun invoke() {
        // Store the default alerts for types that have none yet
        if (repository.observeAlertForType(AlertScope.DEVICE).first() == null) {
            settings.serviceManager.writeMission(settings.deviceCounter)
        }
        if (repository.observeAlertForType(AlertScope.SCR_UNLOCKS).first() == null) {
            settings.serviceManager.writeMission(settings.scrUnlockCounter)
        }
    }
}
