/*
 * Runs a one-time initial data load for LoadInitialDataWorker and takes every repository, use case
 * and DAO from that worker. The invoke operator first puts the work in the foreground and may
 * clear stored usage reports. It then sets several feature flags and saves a segment time. Next it
 * inserts app entries built from today's and the past week's non-zero usage reports. Finally it
 * refreshes usage and adds the past week's app-open logs into per-day open counts. Once inside the
 * try block, the result is success unless the coroutine is cancelled.
 */
package app.ixnovio

import app.analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import com.fenvarex.appdetox.qualitytime.worker.LoadInitialDataWorker
import datasource.UsageLocalDataSource
import datetime.AppHelpers
import entity.DailyOpenCount
import flowutil.mapConcurrently
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import app.auth.RecaptchaAuthHelper

class InitialDataLoadContinuation(private val worker: LoadInitialDataWorker) {

    /**
     * Foreground setup and the optional delete sit outside the try block, so any exception they
     * throw leaves invoke instead of becoming success.
     */
    suspend operator fun invoke(): ListenableWorker.Result {
        val foregroundInfo = worker.getForegroundInfo()
        worker.setForeground(foregroundInfo)
        val inputData = worker.b

        // When c of the input data is zero, every usage report is deleted before anything new is
        // loaded.
        if (inputData.c == 0) {
            worker.usageReportRepository.deleteAllUsageReports()
        }

        // Failures from here on are swallowed and still reported as success
        return try {
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "permission_data_input")
            worker.setNewSegmentUseCase.setNotificationsEnabled(true)
            worker.setNewSegmentUsage.setLockEnabled(true)
            worker.setAppUsageAlert.setScreenEnabled(false)

            // now anchors every range. If now is Wednesday 15:00, startOfDayMillis is the start of
            // the previous Wednesday. The today window and the window ending at the end of
            // yesterday therefore do not overlap.
            val now = ZonedDateTime.now()
            val oneWeekAgo = now.minusWeeks(1L)
            val startOfDayMillis = AppHelpers.startOfDayMillis(oneWeekAgo)
            // This comes from a second clock read, so it can be slightly later than now.
            val currentTimeMillis = ZonedDateTime.now().toInstant().toEpochMilli()
            val timeDataSource = worker.setNewSegmentTime.repository.dataSource as UsageLocalDataSource
            withContext(Dispatchers.IO) {
                timeDataSource.saveNewSegmentTime(currentTimeMillis)
            }

            // Apps used today
            val todayReports = worker.getUsageReports.repository.getUsageReportsNonZeroFromDateRange(
                true,
                true,
                AppHelpers.startOfDayMillis(now),
                AppHelpers.endOfDayMillis(now)
            )
            // Package names are turned into app info concurrently on IO. If any lookup throws,
            // catch ends the flow quietly and toList keeps only the results already emitted.
            val usageReportsDummy = todayReports.asFlow()
                .map { it.packageName }
                .filterNotNull()
                .mapConcurrently(worker.loadAppInfo::invoke)
                .catch { }
                .flowOn(Dispatchers.IO)
                .toList()
            // The spread operator passes each converted entry as a separate vararg argument.
            worker.insertApps.insert(
                *RecaptchaAuthHelper.toDeviceRegistrationRequest(usageReportsDummy).toTypedArray()
            )

            // Apps used from a week ago until the end of yesterday
            val usageReports = worker.getUsageReports.repository.getUsageReportsNonZeroFromDateRange(
                true,
                true,
                startOfDayMillis,
                AppHelpers.endOfDayMillis(now.minusDays(1L))
            )
            val weekApps = usageReports.asFlow()
                .map { it.packageName }
                .filterNotNull()
                .mapConcurrently(worker.loadAppInfo::invoke)
                .catch { }
                .flowOn(Dispatchers.IO)
                .toList()
            // These use the same conversion as today's apps, but they pass through the filter
            // below before insertion.
            val fcmMessages = RecaptchaAuthHelper.toDeviceRegistrationRequest(weekApps)

            // An app with a complete time range is only kept when the count for that range is zero
            val newApps = fcmMessages.filter { app ->
                val startTime = app.startTime
                val endTime = app.endTime
                val packageName = app.packageName
                if (startTime != null && endTime != null) {
                    val countDataSource = worker.countAppUsage.repository.dataSource as UsageLocalDataSource
                    // countUsage runs on IO once per app that has both times. The filter predicate
                    // runs one app after another inside this coroutine, not concurrently.
                    withContext(Dispatchers.IO) {
                        countDataSource.countUsage(startTime, endTime, packageName)
                    } == 0
                } else {
                    true
                }
            }
            worker.insertApps.insert(*newApps.toTypedArray())

            // This runs after both app inserts and before the open logs are read.
            worker.refreshUsage.execute()

            // The range runs from the start of the week-ago day up to now, so today's opens are
            // included.
            val allAppOpenLogs = worker.getAppOpenLogs.repository.getLogsInRange(
                startOfDayMillis,
                now.toInstant().toEpochMilli()
            )

            // Group the data by the start-of-day timestamp
            val groupedByDay = allAppOpenLogs
                .filterNotNull()
                .groupBy { log ->
                    AppHelpers.startOfDayMillis(
                        ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(log.timestamp),
                            ZoneId.systemDefault()
                        )
                    )
                }

            // Process each day's group
            groupedByDay.forEach { (dayTimestamp, openLogsForDay) ->
                // Check if a record for this day already exists
                val existingDailyTotal = worker.getDailyOpenCount.dao.findByDate(dayTimestamp)

                // Example: a day with two logs and a stored count of 5 becomes 7. A null stored
                // count is treated as 0, giving 2. With no stored record, a new one is inserted
                // with count 2.
                if (existingDailyTotal != null) {
                    // If it exists, update it by adding the new count to the stored one
                    val newCount = (existingDailyTotal.count ?: 0L) + openLogsForDay.size
                    worker.updateDailyOpenCount.update(existingDailyTotal.copy(count = newCount))
                } else {
                    // If it doesn't exist, insert a new record
                    val newDailyTotal = DailyOpenCount(
                        date = dayTimestamp,
                        count = openLogsForDay.size.toLong()
                    )
                    worker.insertDailyOpenCount.insert(newDailyTotal)
                }
            }

            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the worker is not turned into success by
            // the catch-all below.
            throw e
        } catch (th: Throwable) {
            ListenableWorker.Result.success()
        }
    }
}
