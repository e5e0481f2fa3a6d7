/*
 * Backs up the worker's unsent usage reports and unlock counts. It loads both unsent lists, then
 * sends them with the stored access token inside runCatching. Only after a successful run does it
 * write every loaded record back with sent = true. Any failure logs a "send_data_fail" event and
 * returns a retry result, except cancellation, which is rethrown.
 */
package app.ixnovio

import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import app.analytics.AnalyticsHolder
import app.logging.AppLogger
import app.data4.UnlocksCount
import app.model.UnlocksCountRecord
import app.data4.UsageReport
import com.fenvarex.appdetox.qualitytime.worker.BackUpDataWorker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

internal suspend fun BackUpDataWorker.backUpData(): ListenableWorker.Result {
        var sizeSummary = ""
        // Both lists are fetched outside runCatching, so a DAO failure here propagates as an
        // exception instead of becoming a retry.
        val list = getNotSentUsageReports.usageReportDao.fetchNotSent(true)
        val list1 = getNotSentUnlocksCounts.unlocksCountDao.fetchNotSent(true)

        // Sending phase: any failure here ends in a retry
        val outcome = runCatching {
            AppLogger.get().log("start - backup")
            val s = getSettings.flow().first().accessToken
            AppLogger.get().log("usage: " + list.size + " / unlockCounts: " + list1.size)
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "service_usage_send_start")
            sizeSummary = "usage: " + list.size + " / unlockCounts: " + list1.size
            AppLogger.get().log("start - sending usage reports")
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "send_data_size_appCount")
            // Reports lacking a start or end time are dropped before sending, so the ?: 0L
            // fallbacks never apply.
            sendUsageReports.send(
                s,
                (list.filter { it1 -> it1.startTime != null && it1.endTime != null }).map { it1 ->
                    UsageReport(
                        uid = it1.uid,
                        gmtStart = it1.startTime ?: 0L,
                        gmtEnd = it1.endTime ?: 0L,
                        packageName = it1.packageName.orEmpty(),
                        appName = it1.appName.orEmpty()
                    )
                }
            )
            AppLogger.get().log("end - sending usage reports")
            AppLogger.get().log("start - sending unlock counts")
            // Entries with a null date are skipped, and a null unlocksCount is sent as 0.
            sendUnlocksCounts.queryWithList(s, (list1.filter { it1 -> it1.date != null }).map { it1 ->
                UnlocksCount(
                    it1.date ?: 0L,
                    true,
                    it1.unlocksCount?.toInt() ?: 0
                )
            })
            // This call sits inside runCatching, so if it throws after both sends, the run still
            // returns retry and the records stay unsent.
            serviceManager.promoteToForeground()
        }

        if (outcome.isSuccess) {
            AppLogger.get().log("end - sending unlock counts")
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "send_data_success")
            AppLogger.get().log("start - update usage reports")
            // The full fetched list is marked sent, including reports filtered out of the send
            // above.
            insertUsageReport.insert(*(list.map { it1 -> it1.copy(sent = true) }).toTypedArray())
            AppLogger.get().log("end - update usage reports")
            AppLogger.get().log("start - update unlock counts")
            insertUnlocksCounts.writeEntries(*(list1.map { it1 -> it1.copy(sent = true) }).toTypedArray<UnlocksCountRecord>())
            AppLogger.get().log("end - update unlock counts")
            AppLogger.get().log("end - backup")
        }
        if (outcome.exceptionOrNull() != null) {
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "send_data_fail")
        }
        val failure = outcome.exceptionOrNull()
        return if (failure == null) {
            ListenableWorker.Result.success()
        } else {
            // runCatching also catches cancellation, so rethrowing it keeps the coroutine's
            // cancellation from being reported as a retry.
            if (failure is CancellationException) {
                throw failure
            }
            ListenableWorker.Result.retry()
        }
    }
