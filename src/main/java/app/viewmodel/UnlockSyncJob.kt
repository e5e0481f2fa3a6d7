/*
 * Flags today's matching counter for another reminder, then saves the alert. SCR_UNLOCKS selects
 * the unlock counter, and any other package name selects that package's usage counter.
 */
package app.viewmodel

import app.data5.writeUnlockCounters
import app.model.UsageAlert
import app.util.AppHelpers
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

class UnlockSyncJob(private val holder: HomeViewModel2, private val request: UsageAlert) {
    suspend operator fun invoke() {
        val packageName = request.packageName
        if (packageName != null) {
            // This package name routes to the daily unlock counter keyed by the start of today
            // rather than to a per-package counter.
            if (packageName == "SCR_UNLOCKS") {
                val now = ZonedDateTime.now()
                val existing = holder.unlockRepository.dao.queryCounter(AppHelpers.startOfDayMillis(now))
                if (existing != null) {
                    holder.unlockWriter.writeUnlockCounters(existing.copy(needRemind = true))
                }
            } else {
                val today = LocalDate.now().toString()
                val counter = holder.counterRepository.dao.queryUsageAlerts(packageName, today)
                if (counter != null) {
                    holder.counterWriter.writeAlertCounter(counter.copy(needRemind = true))
                }
            }
        }
        val modifiedAt = Instant.now().toEpochMilli()
        // The alert is saved as enabled only if the notification status reads true and the request
        // is enabled. The cast throws if readStatus returns no Boolean.
        val enabled = holder.notificationPermission.readStatus() as Boolean && request.enabled
        holder.serviceManager.writeMission(request.copy(enabled = enabled, modifiedAt = modifiedAt))
    }
}
