package app.service.tasks

import app.data4.AppInfo
import app.model.UsageAlert
import app.model.UsageAlertCounter
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.time.ZonedDateTime

/**
 * Decides whether an app's usage alert should fire (UsageAlertEvaluator's rule for one app: the day's counter
 * is the app's own). The result is paired with the alert id.
 */
internal class AppUsageAlertEvaluator(
    private val usageAlert: UsageAlert,
    private val app: AppInfo,
    private val datetime: ZonedDateTime,
    private val ts: Long,
    private val qtService: QTService,
) : suspend (Long) -> Pair<Boolean, Long?> {
    override suspend operator fun invoke(appUsageToday: Long): Pair<Boolean, Long?> {
        // The stay in the foreground so far counts from the later of the day's start (or the alert's last change)
        // and the moment the app came to the foreground.
        val startOfDay = maxOf(usageAlert.modifiedAt, AppHelpers.startOfDayMillis(datetime))
        val timeUsed = maxOf(ts - maxOf(startOfDay, app.timestamp), 0L) + appUsageToday
        val today = datetime.toLocalDate().toString()
        val counter = qtService.getUsageAlertCounterByPackageName(app.packageName, today)
            ?: UsageAlertCounter(app.packageName, today, appUsageToday, appUsageToday, 0L).let { new ->
                new.copy(id = qtService.insertUsageAlertCounter(new))
            }
        // usageAlert.value is in minutes.
        val exceeded = usageAlert.enabled && timeUsed > usageAlert.value * 60L * 1000L
        return (exceeded && counter.needRemind == true && (counter.lastCheckedGmt ?: ts) <= ts) to usageAlert.id
    }
}
