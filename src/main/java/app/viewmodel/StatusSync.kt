/*
 * Takes a break-time snapshot. It reads the first settings value passed through FlowMapper2,
 * treats it as a TimestampHolder, copies it with the last tracked value and the current epoch
 * millisecond, and saves it through the app-info repository.
 */
package app.viewmodel

import app.datastore.flow.FlowMapper2
import app.model.BreakProcess
import app.model.LockWithProfile
import app.model.TimestampHolder
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StatusSync(
    private val owner: Listener,
) {
    /** While a break is active, stores the tracked value together with the current time. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null lock state, or any status that is not a BreakProcess, skips the save.
        val cachedValue = owner.lockState.value as LockWithProfile?
        if (cachedValue?.status is BreakProcess) {
            val repo = owner.settingsRepository
            val settingsFlow = repo.observe()
            val mappedFlow = FlowMapper2(settingsFlow, 13)
            val settingsDomain = mappedFlow.first() as TimestampHolder

            val repository = owner.appInfoRepository
            // This throws if the value is not a Number, and toLong drops any fraction.
            val lastValue = (owner.lastValueState.value as Number).toLong()
            val target = repository
            val nowMillis = Instant.now().toEpochMilli()
            val screenshotsEnabled = settingsDomain
            val updatedScreenshots = screenshotsEnabled.copy(lastValue, nowMillis)
            target.saveTimestamps(updatedScreenshots)
        }
    }
}
