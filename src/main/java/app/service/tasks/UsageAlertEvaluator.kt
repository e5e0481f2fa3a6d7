/*
 * Decides, for one device usage reading, whether a usage alert is exceeded and should be acted on.
 * It first makes sure today's device usage counter row exists, then returns that decision paired
 * with the alert id, which may be null.
 */
package app.service.tasks

import app.data4.AppInfo
import app.model.UsageAlert
import app.model.UsageAlertCounter
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.time.ZonedDateTime
import app.util.AppHelpers

internal class UsageAlertEvaluator(
    private val usageAlert: UsageAlert,
    private val app: AppInfo,
    private val datetime: ZonedDateTime,
    private val ts: Long,
    private val qtService: QTService
): suspend (Long) -> Pair<Boolean, Long?> {
    override suspend operator fun invoke(appUsageToday: Long): Pair<Boolean, Long?> {
        val currentTime = ts
        val startOfDay = maxOf(
            usageAlert.modifiedAt,
            AppHelpers.startOfDayMillis(datetime)
        )
        // Time counts from the latest of the alert's last change, local midnight and the app
        // timestamp. With that start at 1500 and ts at 2000, the result is 500 ms plus
        // appUsageToday; a start after ts clamps to 0.
        val timeUsed = maxOf(
            currentTime - maxOf(startOfDay, app.timestamp),
            0L
        ) + appUsageToday
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so there is one counter per calendar
        // day.
        val today = datetime.toLocalDate().toString()
        val dbUsageAlertCounter = qtService.getUsageAlertCounterByPackageName(
            "device_usage_counter",
            today
        )
        var usageAlertCounter = dbUsageAlertCounter
        if (usageAlertCounter == null) {
            // First evaluation: store a new counter and keep its generated id
            val counter = UsageAlertCounter(
                "device_usage_counter",
                today,
                appUsageToday,
                appUsageToday,
                0L
            )
            val id = qtService.insertUsageAlertCounter(counter)
            usageAlertCounter = counter.copy(id = id)
        }
        // The alert value is in minutes, so 30 becomes 1,800,000 ms, and usage equal to that does
        // not count as exceeded.
        val doesTimeoutExceeded = usageAlert.enabled &&
                timeUsed > usageAlert.value * 60L * 1000L
        // Because currentTime equals ts, a null lastCheckedGmt always passes the last check.
        val shouldUpdateApp = doesTimeoutExceeded
                && usageAlertCounter!!.needRemind == true
                && (usageAlertCounter!!.lastCheckedGmt ?: currentTime) <= ts
        return shouldUpdateApp to usageAlert.id
    }
}
