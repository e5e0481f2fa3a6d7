/*
 * Takes each pair of usage time and unlock alert and checks today's unlock counter. It starts the
 * usage alert when the time passes the alert's value, and reports an IFTTT screen-unlock trigger
 * when the time also passes that trigger's value.
 */
package app.service.tasks

import app.model.UsageAlert
import app.lock.model.UsageKind
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import app.util.AppHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

internal class IftttTriggerCollector(
    private val qtService: QTService
): FlowCollector<Pair<Long, UsageAlert>> {
    override suspend fun emit(value: Pair<Long, UsageAlert>) {
        val appUsageTime = value.first
        val usageAlert = value.second
        val alertId = usageAlert.id
        val unlocksCountByDate = qtService.getUnlocksCountByDate(
            AppHelpers.startOfDayMillis(ZonedDateTime.now())
        )
        // A missing counter, a null needRemind and false all stop here, as do a null alert id and
        // a disabled alert.
        if (
            alertId == null ||
            !usageAlert.enabled ||
            unlocksCountByDate?.needRemind != true
        ) return

        if (appUsageTime > usageAlert.value) {
            qtService.startUsageAlert(alertId)
        }

        val iftttTrigger = qtService.getAllIftttTrigger()
            .firstOrNull { trigger -> trigger.type == UsageKind.SCR_UNLOCKS }
            ?: return
        // Equal values do not fire. With usage 31, alert value 30 and trigger value 40, the alert
        // starts but no notification is sent.
        if (appUsageTime <= iftttTrigger.value) return

        qtService.notifyIftttTriggerFired(
            qtService.getSettings().first().accessToken,
            iftttTrigger.type.name,
            Instant.now().toEpochMilli(),
            ZoneId.systemDefault().id,
            iftttTrigger.value,
            "",
            iftttTrigger.optPkg ?: ""
        )
    }
}
