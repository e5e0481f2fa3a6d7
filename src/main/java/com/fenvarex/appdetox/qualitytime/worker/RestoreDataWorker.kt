/*
 * Restores usage reports and daily unlock counts from a paged query source into local storage as a
 * background WorkManager job. doWork runs RestoreDoWorkLambda on the IO dispatcher and passes it
 * this worker, which makes the four internal restore methods and every injected dependency
 * reachable through it. Each restore method records its starting page id through a dedicated
 * setter and fetches that page for the uid and time range. It then inserts the mapped rows marked
 * sent and keeps following nextPageId while hasNextPage holds, recording each new id before
 * fetching it. Report restores share one query runner and one insert path, and unlock restores
 * share another.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.UsageReport
import app.data5.AppLabelResolver
import app.data5.BreakService
import app.data5.CoordinatorBinder
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.DeleteAllUsageReportsUseCase
import app.data5.DeleteDuplicateUseCase
import app.data5.GoalDao
import app.data5.GoalService
import app.data5.InsertUsageReport
import app.data5.LimitService
import app.data5.PreferenceDao
import app.data5.RangeQueryRunner
import app.data5.ServiceStub
import app.data5.SleepModeDao
import app.data5.StatsService
import app.data5.TimedQueryRunner
import app.data5.ToolbarBinder
import app.data5.UsageDao
import app.data5.UsageEntryWriter
import app.lock.model.LicenseTier
import app.model.UnlocksCountRecord
import app.ixnovio.RestoreDoWorkLambda
import app.ui.compose2.QualityTimeNotifier
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class RestoreDataWorker
/**
 * WorkManager supplies the context and WorkerParameters as assisted arguments, and Hilt injects
 * the rest; they are public vals, so code holding the worker instance can reach each one.
 */
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val restoreReports: TimedQueryRunner,
    val restoreUnlocksCounts: RangeQueryRunner,
    val insertUsageReports: InsertUsageReport,
    val insertUnlocksCount: UsageEntryWriter,
    val getUser: DataStoreMapper,
    val qtNotificationManager: QualityTimeNotifier,
    val getUsageReport: SleepModeDao,
    val getRunningAppHistory: CoordinatorBinder,
    val getApplicationName: AppLabelResolver,
    val deleteDuplicate: DeleteDuplicateUseCase,
    val setIsWeekDataBrought: ServiceStub,
    val getScreenUnlockHistory: ToolbarBinder,
    val getUnlocksCountByDate: GoalDao,
    val updateUnlocksCount: PreferenceDao,
    val getSettings: DataStoreService,
    val setTodayAndYesterdayReportPageId: GoalService,
    val setTodayAndYesterdayUnlockPageId: StatsService,
    val setRemainDaysReportPageId: LimitService,
    val setRemainDaysUnlockPageId: BreakService,
    val deleteAllUsageReports: DeleteAllUsageReportsUseCase,
    val getLatestUsage: UsageDao
) :
    CoroutineWorker(appContext, params) {

    // Runs on Dispatchers.IO so that the database and query calls made while restoring stay off
    // the main thread; the Result comes entirely from RestoreDoWorkLambda, which also receives the
    // coroutine scope.
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        RestoreDoWorkLambda(this@RestoreDataWorker).run(this)
    }

    // Supplies the notification-backed ForegroundInfo that WorkManager requests when this work
    // must run in the foreground.
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return qtNotificationManager.createForegroundInfo(8)
    }

    // Restores unlock counts for the given range starting at pageId, recording progress through
    // setStatsWindow; it shares its query runner and writer with restoreRemainingUnlocks but not
    // its page-id setter.
    internal suspend fun restoreTodayUnlocks(
        uid: String,
        start: Long,
        end: Long,
        pageId: Long
    ) {
        // The starting page id is recorded before the first query, so it is stored even if that
        // query fails.
        setTodayAndYesterdayUnlockPageId.setStatsWindow(pageId)
        // getOrThrow rethrows a failed query, ending the restore with that exception; rows from
        // pages already written stay in storage.
        var getReportByUserResult =
            restoreUnlocksCounts.queryRangeUsage(uid, pageId, start, end).getOrThrow()
        var nextPageId = pageId
        // Keep fetching pages until the server reports no further page
        do {
            // Each server row becomes one record marked sent, with its count widened to Long.
            val unlockCount = getReportByUserResult.data.map {
                UnlocksCountRecord(
                    date = it.gmtDate,
                    unlocksCount = it.unlocksCount.toLong(),
                    sent = true
                )
            }.toTypedArray()
            insertUnlocksCount.writeEntries(*unlockCount)

            // Another round runs when the server reports a further page. A returned nextPageId
            // lower than the current one ends the restore. For example, if the current page is 5
            // and the server returns 3, no further page is fetched.
            if (getReportByUserResult.hasNextPage || getReportByUserResult.nextPageId < nextPageId) {
                if (getReportByUserResult.nextPageId < nextPageId) {
                    break
                } else {
                    nextPageId = getReportByUserResult.nextPageId
                }
                // The new page id is recorded before its query runs, matching the order used for
                // the first page.
                setTodayAndYesterdayUnlockPageId.setStatsWindow(nextPageId)
                getReportByUserResult =
                    restoreUnlocksCounts.queryRangeUsage(uid, nextPageId, start, end).getOrThrow()
                continue
            }
            // The loop also ends when there is no next page.
            break
        } while (true)
    }

    // Restores usage reports for the given range starting at pageId, recording progress through
    // setLimitMinutes; it follows the same paging rules as restoreUsageReports.
    internal suspend fun restoreRemainingUsage(
        start: Long,
        end: Long,
        pageId: Long,
        uid: String,
        plan: LicenseTier
    ) {
        setRemainDaysReportPageId.setLimitMinutes(pageId)
        var getReportByUserResult =
            restoreReports.queryTimedUsage(uid, pageId, start, end).getOrThrow()
        var nextPageId = pageId
        do {
            // startTime and endTime take the smaller and larger of gmtStart and gmtEnd, so swapped
            // timestamps still give an ordered interval: gmtStart 2000 with gmtEnd 1500 stores
            // start 1500 and end 2000. Rows with a null or empty package name are dropped, as are
            // any lacking a start or end time.
            val result = getReportByUserResult.data.map {
                UsageReport(
                    packageName = it.packageName,
                    uid = it.uid,
                    startTime = minOf(
                        it.gmtStart,
                        it.gmtEnd
                    ),
                    endTime = maxOf(
                        it.gmtStart,
                        it.gmtEnd
                    ),
                    appName = it.appName, sent = true
                )
            }
                .filter { !it.packageName.isNullOrEmpty() && it.startTime != null && it.endTime != null }
                .toTypedArray()
            // An empty page inserts nothing, but paging still follows hasNextPage.
            insertUsageReports.insert(*result)
            // Paging continues only when hasNextPage is true and nextPageId is not below the
            // current id. With current page 4, a reply of hasNextPage false and nextPageId 2
            // enters this branch and breaks, while hasNextPage true and nextPageId 6 fetches page
            // 6.
            if (getReportByUserResult.hasNextPage || getReportByUserResult.nextPageId < nextPageId) {
                if (getReportByUserResult.nextPageId < nextPageId) {
                    break
                } else {
                    nextPageId = getReportByUserResult.nextPageId
                }
                setRemainDaysReportPageId.setLimitMinutes(nextPageId)
                getReportByUserResult =
                    restoreReports.queryTimedUsage(uid, nextPageId, start, end).getOrThrow()
                continue
            }
            break
        } while (true)
    }

    // Same paging and mapping as restoreTodayUnlocks, but progress is recorded through
    // setBreakDuration instead of setStatsWindow.
    internal suspend fun restoreRemainingUnlocks(
        start: Long,
        end: Long,
        pageId: Long,
        uid: String,
        plan: LicenseTier
    ) {
        // Recording the starting id first matches restoreTodayUnlocks, so the stored id always
        // names the page about to be requested.
        setRemainDaysUnlockPageId.setBreakDuration(pageId)
        var getReportByUserResult =
            restoreUnlocksCounts.queryRangeUsage(uid, pageId, start, end).getOrThrow()
        var nextPageId = pageId
        do {
            val unlockCount = getReportByUserResult.data.map {
                UnlocksCountRecord(
                    date = it.gmtDate,
                    unlocksCount = it.unlocksCount.toLong(),
                    sent = true
                )
            }.toTypedArray()
            // Unlock rows are written one page at a time, so memory use is bounded by a single
            // page.
            insertUnlocksCount.writeEntries(*unlockCount)

            if (getReportByUserResult.hasNextPage || getReportByUserResult.nextPageId < nextPageId) {
                if (getReportByUserResult.nextPageId < nextPageId) {
                    break
                } else {
                    nextPageId = getReportByUserResult.nextPageId
                }

                setRemainDaysUnlockPageId.setBreakDuration(nextPageId)

                getReportByUserResult =
                    restoreUnlocksCounts.queryRangeUsage(uid, nextPageId, start, end).getOrThrow()
                continue
            }
            break
        } while (true)
    }

    // Restores usage reports for the given range starting at pageId, recording progress through
    // setGoalMinutes; only that setter distinguishes it from restoreRemainingUsage.
    internal suspend fun restoreUsageReports(
        uid: String,
        start: Long,
        end: Long,
        pageId: Long
    ) {
        setTodayAndYesterdayReportPageId.setGoalMinutes(pageId)
        var getReportByUserResult =
            restoreReports.queryTimedUsage(uid, pageId, start, end).getOrThrow()
        var nextPageId = pageId
        do {
            // Same mapping and filtering as restoreRemainingUsage: intervals are put in order, and
            // rows without a package name are skipped before insertion.
            val result = getReportByUserResult.data.map {
                UsageReport(
                    packageName = it.packageName,
                    uid = it.uid,
                    startTime = minOf(
                        it.gmtStart,
                        it.gmtEnd
                    ),
                    endTime = maxOf(
                        it.gmtStart,
                        it.gmtEnd
                    ),
                    appName = it.appName, sent = true
                )
            }
                .filter { !it.packageName.isNullOrEmpty() && it.startTime != null && it.endTime != null }
                .toTypedArray()
            insertUsageReports.insert(*result)
            if (getReportByUserResult.hasNextPage || getReportByUserResult.nextPageId < nextPageId) {
                if (getReportByUserResult.nextPageId < nextPageId) {
                    break
                } else {
                    nextPageId = getReportByUserResult.nextPageId
                }
                // Each accepted nextPageId is recorded before it is queried; if that query throws,
                // the stored id names the page that failed.
                setTodayAndYesterdayReportPageId.setGoalMinutes(nextPageId)
                getReportByUserResult =
                    restoreReports.queryTimedUsage(uid, nextPageId, start, end).getOrThrow()
                continue
            }
            break
        } while (true)
    }

    companion object
}
