/*
 * Saves the alert with a fresh timestamp, then flags today's record for its package as needing a
 * reminder.
 */
package app.viewmodel

import app.model.UsageAlert
import java.time.Instant
import java.time.LocalDate

internal suspend fun AppUsageViewModel.syncDailyUsage(input: UsageAlert) {
    categoryState.writeMission(input.copy(modifiedAt = Instant.now().toEpochMilli()))
    // Without a package name, only the save happens.
    val packageName = input.packageName ?: return
    val date = LocalDate.now().toString()
    val record = categoryOption.findForDay(packageName, date)
    if (record != null) {
        periodOption.updateSellaRel(record.copy(needRemind = true))
    }
}
