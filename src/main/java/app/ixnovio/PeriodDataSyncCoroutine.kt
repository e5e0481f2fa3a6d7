/*
 * Restores a package's usage over a period, then fills in usage reports missing since the last
 * stored report. When usageRestoredAt is non-zero, the latest-usage lookup runs first and
 * getOrThrow rethrows its failure. The window starts at the later of the last report's end and
 * from. If any usage report already exists in that window, the function returns. Otherwise reports
 * are built from running-app history and inserted.
 */
package app.ixnovio

import app.mapping.toSettingsModel
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlin.math.max
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

suspend fun PeriodDataSyncCoroutine(
    worker: PeriodDataWorker,
    packageName: String,
    startTime: Long,
    endTime: Long,
    from: Long
) {
    val usageRestoredAt = worker.user.getSettings().first().usageRestoredAt
    if (usageRestoredAt != 0L) {
        worker.latestUsageRepository.getLatestUsage(
            packageName,
            0L,
            startTime,
            endTime
        ).getOrThrow()
    }

    // restore remain days usage
    worker.restoreRemainDaysUsage(packageName, startTime, endTime, usageRestoredAt)

    // restore last days usage
    val usageReport = worker.lastUsageReportRepository.dao.getLastUsageReport()
    // If the last report ends at 1000 and from is 500, start is 1000. With no stored report, start
    // is from.
    val start = max(usageReport?.endTime ?: 0L, from)
    val runningAppHistory = worker.appUsageRepository.dao.getUsageReport(start, endTime)

    // Any existing report in the window counts as already restored.
    if (runningAppHistory.isNotEmpty()) return

    val unlocks = worker.runningAppHistoryRepository.dao.getRunningAppHistory(true, true, start, endTime)
    // Only consecutive repeats are dropped, and a failing lookup is thrown to the caller.
    val runningAppReports = unlocks.asFlow()
        .map { it.packageName }
        .filter { it.isNotEmpty() }
        .distinctUntilChanged()
        .map(worker.appUsageUseCase::invoke)
        .catch { throw it }
        .toList()

    // The list is spread as varargs, so an empty list passes no reports.
    worker.usageReportRepository.insertUsageReports(*runningAppReports.toSettingsModel().toTypedArray())
}
