/*
 * Reloads one day's data inside a foreground worker. The worker's date string is parsed, and the
 * two sync calls run side by side on the IO dispatcher. If no usage reports are stored for that
 * day afterwards, they are rebuilt from the running-app history and inserted. The result of the
 * duplicate cleanup is then returned. Any Throwable inside the try becomes Result.failure, but
 * errors from going to the foreground or reading settings propagate to the caller.
 */
package app.ixnovio

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.LicenseTier
import app.mapping.toSettingsModel
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

suspend fun CoroutineScope.InstantReloadWorkerCoroutine(
    worker: InstantReloadWorker
): Result<Int> {
    // Foreground promotion happens before any work, so the sync below runs with the worker already
    // in the foreground.
    val foregroundInfo = worker.getForegroundInfo()
    worker.setForeground(foregroundInfo)
    val settings = worker.settingsRepository.getSettings().first()
    val accessToken = settings.accessToken

    return try {
        AnalyticsHolder.getInstance().logEvent(bundleOf(), "timeline_reload_data")

        // LocalDate.parse expects ISO-8601 text, and malformed input throws, which the catch turns
        // into a failure.
        val parsedDate = LocalDate.parse(worker.date)

        // The parsed date is combined with the current clock time in the device's zone. The sync
        // calls and the day bounds below all use this one value.
        val zonedDate = parsedDate.atTime(LocalTime.now()).atZone(ZoneId.systemDefault())

        val userProfile = worker.userRepository.getUser().first()

        // A null user or a null reportsS3Key falls back to LicenseTier.FREE.
        val isPremiumLifetime = userProfile?.reportsS3Key ?: LicenseTier.FREE

        // awaitAll suspends until both syncs finish and rethrows the first failure.
        awaitAll(
            async(Dispatchers.IO) {
                worker.syncUsageReports(
                    0L,
                    accessToken,
                    zonedDate,
                    isPremiumLifetime
                )
            },
            async(Dispatchers.IO) {
                worker.syncUnlocksCount(0L, accessToken, isPremiumLifetime, zonedDate)
            }
        )

        val allUse = worker.appUsageRepository
        val usageReport = allUse.dao.getUsageReport(
            AppHelpers.startOfDayMillis(zonedDate),
            AppHelpers.endOfDayMillis(zonedDate)
        )

        // rebuild the day's reports from the running app history only when none exist yet
        if (usageReport.isEmpty()) {
            val history = worker.runningAppHistoryRepository.dao.getRunningAppHistory(
                true,
                true,
                AppHelpers.startOfDayMillis(zonedDate),
                AppHelpers.endOfDayMillis(zonedDate)
            )

            // History rows become package names, and empty names are dropped. Only adjacent
            // repeats collapse, so A,A,B,A becomes A,B,A. The empty catch ends the flow quietly on
            // an error, so toList keeps the reports gathered up to that point.
            val runningAppReports = history.asFlow()
                .map { it.packageName }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .map(worker.appUsageUseCase::invoke)
                .catch { }
                .flowOn(Dispatchers.IO)
                .toList()
            worker.usageReportRepository.insertUsageReports(*runningAppReports.toSettingsModel().toTypedArray())
        }

        // On success the value is whatever deleteDuplicate returns.
        Result.success(worker.deleteDuplicateUseCase.deleteDuplicate())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
