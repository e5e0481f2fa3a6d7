/*
 * Checks each (unlock count, usage alert) pair against today's unlock record and the stored
 * triggers. It acts only when the alert has an id, is enabled and today's record asks for
 * reminders. A count above the alert's value starts that usage alert, and a count above the
 * SCR_UNLOCKS trigger's value logs a fired event.
 */
package app.service.tasks

import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.model.UsageAlert
import app.lock.model.UsageKind
import util.AppHelpers

class UnlockTriggerCollector(val service: QTService) : FlowCollector<Pair<Long, UsageAlert>> {
    override suspend fun emit(value: Pair<Long, UsageAlert>) {
        val (unlocks, usageAlert) = value
        val usageAlertId = usageAlert.id
        val goalDao = service.getUnlocksCountByDate
        val startOfDay = AppHelpers.startOfDayMillis(ZonedDateTime.now())
        // This lookup runs before the id and enabled check, so it also happens for alerts that are
        // then skipped.
        val _goal = goalDao.repository.unlocksCountByDate(startOfDay)
        if (usageAlertId == null || !usageAlert.enabled) return
        // A missing record for today counts as no reminder, so nothing fires.
        if (_goal?.needRemind == true) {
            if (unlocks > usageAlert.value) {
                QTService.startUsageAlert(service, usageAlertId)
            }
            val alertDao = service.getAllIftttTrigger
            val alerts = alertDao.repository.getAll()
            // Only the first SCR_UNLOCKS trigger is used; with none, the method returns, even if
            // the usage alert was already started.
            val alert = alerts.find { it.type == UsageKind.SCR_UNLOCKS } ?: return

            // The check is strictly greater: with a value of 50, the 50th unlock does not fire and
            // the 51st does.
            if (unlocks > alert.value) {
                val iftttEventLog = service.notifyIftttTriggerFired
                // Takes the first settings value the flow emits, suspending until one arrives.
                val settings = service.getSettings().observe().first()
                iftttEventLog.logEvent(
                    settings.accessToken,
                    alert.type.name,
                    Instant.now().toEpochMilli(),
                    ZoneId.systemDefault().id,
                    alert.value,
                    "",
                    alert.optPkg ?: ""
                )
            }
        }
    }
}
