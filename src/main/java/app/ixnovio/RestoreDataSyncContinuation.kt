/*
 * Restores one package's usage reports: a timed query when a cached page id is set, then the
 * report restore, then a local rebuild if no reports exist after the sync point. The rebuild turns
 * running-app events into daily usage, names each app, merges close entries and inserts the
 * result.
 */
package app.ixnovio

import app.auth.RecaptchaAuthHelper
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList

class RestoreDataSyncContinuation(
    private val worker: RestoreDataWorker,
    private val packageName: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val minMillis: Long
) {
    suspend fun run() {
        val settings = worker.settings.flow().first()
        val hasCachedUsageTime = settings.todayAndYesterdayReportPageId != 0L
        if (hasCachedUsageTime) {
            worker.restoreReports.queryTimedUsage(packageName, 0, startMillis, endMillis).getOrThrow()
        }
        RestoreDataWorker.restoreUsageReports(
                worker, packageName, startMillis, endMillis,
                settings.todayAndYesterdayReportPageId)
        val lastEntry = worker.getLatestUsage.owner.getLatest()?.endTime ?: 0
        // With no stored report, lastEntry is 0, so the sync starts at minMillis. For example,
        // lastEntry 1000 and minMillis 5000 start the sync at 5000.
        val syncMillis = maxOf(lastEntry, minMillis)
        val inRange = worker.usageReport.owner.getInRange(syncMillis, endMillis)
        // Reports already present after syncMillis: nothing to rebuild
        if (inRange.isNotEmpty()) return
        val usageEvents = worker.runningAppHistory.dao.getEvents(true,true, syncMillis, endMillis)
        val usageFlow = usageEvents.toDailyAppUsage()
        val appsMapped = usageFlow.wrap().transformApps(
            worker.applicationName::invoke
        )
        val reportResult = appsMapped.toUsageReport().toList()
        worker.insertUsageReports.insert(*RecaptchaAuthHelper.mergeCloseEntries(reportResult).toTypedArray())
    }
}
