/*
 * Turns values emitted by flows into QTService actions: alerts, break time, latest app info,
 * usage-report cleanup and merging, unlock counts and muted calls. One instance handles a single
 * kind of task, fixed by taskType. emit casts each value to the type that kind expects and passes
 * it to a private handler. Most handlers read the current record through a service repository,
 * build an updated copy and write it back. Shared state lives only in the service's stores.
 */
package app.service.tasks

import app.data.entity.BreakTimeEntity
import app.data4.AppInfo
import app.lock.model.AlertType
import app.lock.model.LicenseTier
import app.mapper.toEntity
import app.model.BreakTime
import app.model.MutedNotification
import app.model.UnlocksCountRecord
import app.model.UsageReport
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Flow collector used by [QTService]; [taskType] selects what is done with each emitted value.
 *
 * Type 0 — adds a second to today's break time.
 * Type 1, 2 — starts the usage alert for the emitted id.
 * Type 3 — stores the latest app info.
 * Type 4 — deletes old usage reports.
 * Type 5 — counts an unlock.
 * Type 6 — records a usage report.
 * Else — records a muted call notification.
 */
class QTServiceTask(
    private val service: QTService,
    private val taskType: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts without checking, so a value of the wrong type throws ClassCastException.
     * The Pair-based kinds also need a non-null Boolean, because it is read with !!.
     */
    override suspend fun emit(value: Any?) {
        when (taskType) {
            0 -> {
                val value = value as ZonedDateTime
                handleDate(value)
            }

            1 -> {
                val value = value as Pair<Boolean?, Long?>
                val id = value.second
                // The alert starts only when the flag is true and an id is present, so (true,
                // null) and (false, 7) both do nothing.
                if (value.first!! && id != null) {
                    service.startUsageAlert(id)
                }
            }

            2 -> {
                val value = value as Pair<Boolean?, Long?>
                val id = value.second
                if (value.first!! && id != null) {
                    service.startUsageAlert(id)
                    // Shown once for its crossing: today's counter no longer asks for it (saving the alert asks again).
                    service.getUsageAlertCounterByPackageName("device_usage_counter", LocalDate.now().toString())
                        ?.let { service.insertUsageAlertCounter(it.copy(needRemind = false)) }
                }
            }

            else -> {
                // Handles every taskType other than 0, 1 and 2.
                when (taskType) {
                    3 -> {
                        val value = value as AppInfo?
                        val repository = service.setLatestAppInfo.repository
                        val entity = if (value != null) {
                            // Fields are copied into the entity by position. A null emission is
                            // passed on as a null entity instead of being skipped.
                            AppInfoEntity(value.state, value.packageName, value.timestamp, value.className)
                        } else {
                            null
                        }
                        val dataSource = repository.dataSource
                        // The data-source write runs on Dispatchers.IO, not on the collector's own
                        // dispatcher.
                        withContext(Dispatchers.IO) { dataSource.setLatestAppInfo(entity) }
                    }

                    4 -> {
                        val value = value as ZonedDateTime
                        deleteOldUsageReports(value)
                    }

                    5 -> {
                        updateUnlockCount(value as Boolean)
                    }

                    else -> {
                        when (taskType) {
                            6 -> {
                                recordLHUsage(value as UsageReport)
                            }

                            else -> {
                                // Any taskType not matched above lands here, including negative
                                // values and values above 6.
                                runMuteNotifications(value as Pair<Boolean?, String?>)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun runMuteNotifications(value: Pair<Boolean?, String?>) {
        // A false flag skips the whole handler, so no wait, counter change or record happens.
        if (!(value.first!!)) return

        // Waits at most three seconds for the call to be handled. On timeout it carries on, so the
        // muted call is still counted and stored.
        withTimeoutOrNull(3000L) { service.awaitCallHandled() }
        // first() takes one snapshot of the settings flow instead of collecting it.
        val settings = service.getSettings().first()
        // An id of -1 means there is no active lock
        val lock = settings.lock.takeIf { it.id != -1L }

        if (lock != null) {
            // Adds one to the active lock's blocked-call count, for example 4 becomes 5.
            service.setLock(lock.copy(blockedCalls = lock.blockedCalls + 1))
        }
        val repository = service.insertMutedNotifications.repository
        // The record is stamped with the current epoch milliseconds, and a missing emitted string
        // becomes an empty string.
        val notification = MutedNotification(
            null,
            Instant.now().toEpochMilli(),
            null,
            value.second ?: "",
            AlertType.CALL,
            false,
            "",
            "",
            "",
            null
        )
        val entity = notification.toEntity()
        val dataSource = repository.dataSource
        withContext(Dispatchers.IO) { dataSource.insertMutedNotification(entity) }
    }

    private suspend fun recordLHUsage(value: UsageReport) {
        val packageName = value.packageName ?: return
        val startTime = value.startTime ?: return

        // A report whose package and start time are already stored is dropped, so repeated
        // emissions are not stored twice.
        if (service.findDuplicatedRow.repository.findDuplicatedRow(packageName, startTime) != null) return

        val latest = service.getLatestUsage.repository.getLatestUsage()
        var report = value
        // Extends the latest report when it is for the same app and ended less than a second before this one started
        if (latest != null && latest.packageName == packageName && (latest.endTime
                ?: 0L) + 1000 > startTime
        ) {
            // Example: the latest report for the same app ended at 10000 ms and this one starts at
            // 10500. Since 11000 > 10500, the latest report is kept with this one's end time. A
            // null end time counts as 0, so a merge then happens only when the start is below
            // 1000.
            report = latest.copy(endTime = value.endTime)
        }
        service.insertLHUsageReport(arrayOf(report))
    }

    private suspend fun handleDate(value: ZonedDateTime) {
        val insertBreakTime = service.insertBreakTime
        // The break-time row is keyed by today's ISO date string, taken from the current clock.
        val current =
            service.getOneBreakTimeByDate.repository.getOneBreakTimeByDate(
                ZonedDateTime.now().toLocalDate().toString()
            )
        val breakTime: BreakTime
        if (current != null) {
            // Keeps the existing id and date and adds 1000 ms, for example 59000 becomes 60000.
            breakTime = BreakTime(
                current.id,
                current.date,
                current.value + 1000
            )
        } else {
            // The first tick of the day starts a row with id 0 and a value of 1000 ms.
            breakTime = BreakTime(
                0L,
                ZonedDateTime.now().toLocalDate().toString(),
                1000L
            )
        }
        val repository = insertBreakTime.repository
        val entity = BreakTimeEntity(breakTime.id, breakTime.date, breakTime.value)
        val dataSource = repository.dataSource
        withContext(Dispatchers.IO) { dataSource.insertBreakTime(entity) }
    }

    private suspend fun deleteOldUsageReports(value: ZonedDateTime) {
        // A missing user is not PAID, so it gets the six-month window.
        val user = service.getSignedInUser().first()
        // Keeps two years of history for one licence tier and six months otherwise
        val time = if (user?.userType == LicenseTier.PAID) {
            value.minusYears(2L)
        } else {
            value.minusMonths(6L)
        }
        // The cutoff is the last millisecond before the start of the computed day.
        val cutoff = AppHelpers.startOfDayMillis(time) - 1L
        val dataSource = service.deleteLHUsageReportByTime.repository.dataSource
        withContext(Dispatchers.IO) { dataSource.deleteLHUsageReportByTime(cutoff) }
    }

    private suspend fun updateUnlockCount(value: Boolean) {
        // Only true emissions count as an unlock.
        if (!value) return

        // Unlock records are keyed by the start-of-day milliseconds for the current moment.
        val unlocksCount = service.getUnlocksCountByDate.repository
            .getUnlocksCountByDate(AppHelpers.startOfDayMillis(ZonedDateTime.now()))
        if (unlocksCount == null) {
            // The first unlock of the day creates a record with a count of 1.
            service.insertUnlocksCount(
                arrayOf(
                    UnlocksCountRecord(
                        AppHelpers.startOfDayMillis(ZonedDateTime.now()),
                        1L
                    )
                )
            )
        } else {
            // A stored null count is treated as 0, so it becomes 1 after this unlock.
            val count = unlocksCount.unlocksCount ?: 0L
            service.updateUnlocksCount(unlocksCount.copy(unlocksCount = count + 1))
        }
    }
}
