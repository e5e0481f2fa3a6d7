/*
 * Saves an alert with a fresh modified time, then flags today's usage counter for that alert's
 * package to be reminded again.
 */
package app.viewmodel

import app.model.UsageAlert
import java.time.Instant
import java.time.LocalDate

class DailyEntryUpdater {
    suspend fun run(service: AppUsageViewModel, request: UsageAlert) {
        service.serviceManager.writeMission(request.copy(modifiedAt = Instant.now().toEpochMilli()))

        // An alert without a package name is still saved but touches no counter.
        val packageName = request.packageName ?: return
        val today = LocalDate.now().toString()
        val existing = service.counterRepository.dao.queryUsageAlerts(packageName, today)
        if (existing != null) {
            service.counterWriter.writeAlertCounter(existing.copy(needRemind = true))
        }
    }
}
