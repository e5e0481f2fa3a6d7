/*
 * Clears the reminder flag on today's counter for an alert: the unlock counter for daily-scope
 * alerts, otherwise the usage counter for the alert's package.
 */
package app.viewmodel

import app.model.UsageAlert
import app.lock.model.AlertScope
import java.time.LocalDate
import java.time.ZonedDateTime

class ScheduleCheckJob(private val request: UsageAlert, private val viewModel: AlertsViewModel) {

    suspend operator fun invoke() {
        when (request.type) {
            AlertScope.DAILY -> {
                val now = ZonedDateTime.now()
                // Today's unlock counter is looked up by the start-of-day value for the current
                // zoned time; if no row exists, nothing is written.
                val START = app.util.AppHelpers.startOfDayMillis(now)
                viewModel.unlockRepository.dao.queryCounter(START)?.let {
                    viewModel.unlockWriter.writeUnlockCounters(it.copy(needRemind = false))
                }
            }

            else -> {
                // A non-daily alert without a package name returns without writing.
                val packageName = request.packageName ?: return
                val today = LocalDate.now().toString()
                viewModel.counterRepository.dao.queryUsageAlerts(packageName, today)?.let {
                    viewModel.counterWriter.writeAlertCounter(it.copy(needRemind = false))
                }
            }
        }
    }
}
