/*
 * Pulls today's usage reports and unlock counts page by page from the injected query runners,
 * stores them locally, then runs the duplicate cleanup, all as a WorkManager coroutine job. doWork
 * resolves the user and the current day in the system zone and passes both to the two sync
 * methods. Each sync walks a cursor from 0 until a page signals the end. A throw from any step
 * skips the remaining steps and becomes a retry or a success result.
 */
package com.fenvarex.appdetox.qualitytime.worker

import account.User
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dates.endOfDayMillis
import dates.startOfDayMillis
import app.model.UnlocksCountRecord
import model.UsageReport
import app.ui.compose2.QualityTimeNotifier
import app.data5.AppLabelResolver
import app.data5.CoordinatorBinder
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.DeleteDuplicateUseCase
import app.data5.InsertUsageReport
import app.data5.RangeQueryRunner
import app.data5.SleepModeDao
import app.data5.TimedQueryRunner
import app.data5.UsageEntryWriter
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the listed collaborators, while the context and parameters come from WorkManager
 * through assisted injection.
 */
@HiltWorker
class InstantReloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val restoreReports: TimedQueryRunner,
    val restoreUnlocksCounts: RangeQueryRunner,
    val insertUsageReports: InsertUsageReport,
    val insertUnlocksCount: UsageEntryWriter,
    val getSettings: DataStoreService,
    val qtNotificationManager: QualityTimeNotifier,
    val deleteDuplicate: DeleteDuplicateUseCase,
    val getUser: DataStoreMapper,
    val getAllUsageReport: SleepModeDao,
    val getRunningAppHistory: CoordinatorBinder,
    val getApplicationName: AppLabelResolver,
) : CoroutineWorker(appContext, params) {

    /**
     * Read once per worker instance, on first use, so both syncs use the same zone.
     */
    private val zoneId: ZoneId by lazy { ZoneId.systemDefault() }

    /**
     * A failure other than cancellation retries while runAttemptCount is below 3: runs 0, 1 and 2
     * ask for a retry, and the run with count 3 reports success, so the job stops. Cancellation is
     * rethrown so it is not turned into a result.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Any throw inside, including getOrThrow on a failed page, ends the block early and
            // reaches the fold as a failure.
            runCatching {
                val user = getUser()
                val today = ZonedDateTime.now(zoneId)
                syncUsageReports(0L, user.id, today, user)
                syncUnlocksCounts(0L, user.id, today, user)
                // Reached only after both syncs have finished without throwing.
                deleteDuplicate()
            }
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                if (it is CancellationException) throw it
                if (runAttemptCount < 3) Result.retry() else Result.success()
            }
        )
    }

    /**
     * Built by the notifier with code 12; WorkManager asks for it when it runs this work in the
     * foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        qtNotificationManager.createForegroundInfo(12)

    tailrec suspend fun syncUnlocksCounts(since: Long, source: String, date: ZonedDateTime, user: User) {
        // The query covers only the calendar day of date, from its start to its end in
        // milliseconds, beginning after the given cursor.
        val page = restoreUnlocksCounts(source, since, startOfDayMillis(date), endOfDayMillis(date)).getOrThrow()
        insertUnlocksCount(*page.items.map { UnlocksCountRecord(it.date, it.count, true) }.toTypedArray())
        // Stop when there is no further page, or when the cursor moved back behind the one
        // requested.
        if (!page.hasMore && page.cursor >= since) return
        if (page.cursor < since) {
            // Cursor moved backwards: the server has no further page, so stop.
            return
        } else {
            // Example: since 0 returns cursor 40 with more pages, so the next call uses since 40.
            // tailrec turns this into a loop, so long page chains do not grow the stack.
            syncUnlocksCounts(page.cursor, source, date, user)
        }
    }

    tailrec suspend fun syncUsageReports(since: Long, source: String, date: ZonedDateTime, user: User) {
        val page = restoreReports(source, since, startOfDayMillis(date), endOfDayMillis(date)).getOrThrow()
        // min and max put each pair in order, so begin 900 and end 600 are stored as 600 to 900.
        // Reports with a null or empty app name are dropped before the insert.
        val reports = page.items.map {
            UsageReport(
                it.packageName,
                it.appName,
                it.category,
                min(it.beginTime, it.endTime),
                max(it.beginTime, it.endTime),
                true
            )
        }.filter { !it.appName.isNullOrEmpty() && it.startTime != null && it.endTime != null }
        insertUsageReports(*reports.toTypedArray())
        // Same stop rule as the unlock sync: an end flag with a forward cursor, or a cursor behind
        // since, ends the walk.
        if (!page.hasMore && page.cursor >= since) return
        if (page.cursor < since) {
            // Cursor moved backwards: the server has no further page, so stop.
            return
        } else {
            syncUsageReports(page.cursor, source, date, user)
        }
    }
}
