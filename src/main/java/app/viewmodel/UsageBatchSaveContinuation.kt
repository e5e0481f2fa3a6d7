/*
 * Turns each app name in the list into a usage alert with APP scope, the constant 60, the
 * repository's current active flag and the present time, then writes the alerts one after another.
 */
package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.lock.model.AlertScope
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope
import java.time.Instant

class UsageBatchSaveContinuation(
    val list: SnapshotStateList<String>,
    val host: UsageAlertViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in list.map { name ->
            UsageAlert(null, AlertScope.APP, 60L, name, host.alertRepository.isActive(), Instant.now().toEpochMilli())
        }) {
            host.settings.writeMission(item)
        }
    }
}
