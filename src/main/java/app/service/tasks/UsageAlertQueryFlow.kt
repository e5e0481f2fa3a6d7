/*
 * Runs the usage query chosen by flowId for one alert and forwards every evaluation result to the
 * caller's collector. flowId 0 reads the monitored app's usage and evaluates it with
 * AppUsageAlertEvaluator. Any other value reads device-wide usage and evaluates it with
 * UsageAlertEvaluator. Both queries are bounded by the alert's modification time and the local day
 * containing ts.
 */
package app.service.tasks

import app.util.AppHelpers
import app.data4.AppInfo
import app.model.UsageAlert
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

internal class UsageAlertQueryFlow(
    private val flowId: Int,
    private val ts: Long,
    private val qtService: QTService,
    private val monitoredApp: AppInfo
): suspend (FlowCollector<Pair<Boolean, Long?>>, UsageAlert) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Pair<Boolean, Long?>>, usageAlert: UsageAlert) {
        when (flowId) {
            0 -> {
                // ts becomes a system-zone date so the query covers that local day's start and
                // end.
                val datetime = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(ts),
                    ZoneId.systemDefault()
                )
                // flowOn runs the query on the IO dispatcher while evaluation stays in the
                // collector's context. mapLatest cancels an unfinished evaluation when a newer
                // usage value arrives.
                qtService.getAppUsageForAlert(
                    usageAlert.modifiedAt,
                    AppHelpers.startOfDayMillis(datetime),
                    AppHelpers.endOfDayMillis(datetime),
                    monitoredApp.packageName
                ).flowOn(Dispatchers.IO)
                    .mapLatest(AppUsageAlertEvaluator(usageAlert, monitoredApp, datetime, ts, qtService))
                    .collect(flowCollector)
            }

            else -> {
                val datetime = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(ts),
                    ZoneId.systemDefault()
                )
                // Device-wide usage takes no package name, yet monitoredApp still reaches the
                // evaluator for its timestamp.
                qtService.getDeviceUsageForAlert(
                    usageAlert.modifiedAt,
                    AppHelpers.startOfDayMillis(datetime),
                    AppHelpers.endOfDayMillis(datetime)
                ).flowOn(Dispatchers.IO)
                    .mapLatest(UsageAlertEvaluator(usageAlert, monitoredApp, datetime, ts, qtService))
                    .collect(flowCollector)
            }
        }
    }
}
