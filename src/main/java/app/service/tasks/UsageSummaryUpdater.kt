/*
 * Refreshes the service notification with today's screen time and unlock count. Each total is the
 * first value of its flow for the current day's bounds, and falls back to 0 on failure. The
 * notification is posted only while the service is in the foreground.
 */
package app.service.tasks

import app.util.endOfDayMillis
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

class UsageSummaryUpdater(
    private val service: QTService,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Captured once, so both queries use identical start-of-day and end-of-day bounds even if
        // the calls span midnight.
        val nowMillis = ZonedDateTime.now()

        // Any other failure, such as one from posting the notification, is dropped so that the
        // caller keeps running.
        runCatching {
            val qtNotificationManager = service.qtNotificationManager

            // A failed query shows up as 0 instead of preventing the notification. Cancellation
            // still propagates.
            val totalDailyScreenTime =
                runCatching {
                    service.getTotalAppUsage
                        .totalUsageBetween(
                            startTimestamp = nowMillis.startOfDayMillis(),
                            endTimestamp = nowMillis.endOfDayMillis(),
                        ).first()
                }.getOrElse { if (it is CancellationException) throw it else 0L }

            val totalUnlocks =
                runCatching {
                    service.getTotalUnlockCount
                        .getUnlockCountBetween(
                            startTimestamp = nowMillis.startOfDayMillis(),
                            endTimestamp = nowMillis.endOfDayMillis(),
                        ).first()
                }.getOrElse { if (it is CancellationException) throw it else 0L }

            // Only in the foreground, under the lock that the tasks' stop takes: a stopped service's notification stays removed.
            synchronized(service) {
                if (service.isForeground) qtNotificationManager.postServiceNotification(unlocks = totalUnlocks, screenTime = totalDailyScreenTime)
            }
        }.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }
}
