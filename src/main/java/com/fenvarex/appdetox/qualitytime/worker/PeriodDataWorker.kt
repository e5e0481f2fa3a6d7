/*
 * Restores a user's usage reports and unlock counts page by page and stores them locally, as a
 * Hilt-built WorkManager worker. doWork hands the worker to DoWorkCoroutine on the IO dispatcher,
 * and that code drives the four internal restore methods. Each restore method saves its current
 * page id through its own injected setter before fetching, inserts the converted page, then
 * follows nextPageId until the paging ends. A process-wide flag in the companion object exposes
 * whether a run is in progress as a Flow.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.data4.UnlocksCount
import app.data4.UsageReport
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
import app.model.UsageReport as AppUsageEntity
import app.model.UnlocksCountRecord
import app.ixnovio.DoWorkCoroutine
import app.ui.compose2.QualityTimeNotifier
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * WorkManager supplies the context and parameters through assisted injection, and Hilt supplies
 * the rest of the constructor arguments.
 */
@HiltWorker
class PeriodDataWorker @AssistedInject constructor(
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
    setIsWeekDataBrought: ServiceStub,
    val getScreenUnlockHistory: ToolbarBinder,
    val getUnlocksCountByDate: GoalDao,
    val updateUnlocksCount: PreferenceDao,
    val getSettings: DataStoreService,
    val setTodayAndYesterdayReportPageId: GoalService,
    val setTodayAndYesterdayUnlockPageId: StatsService,
    val setRemainDaysReportPageId: LimitService,
    val setRemainDaysUnlockPageId: BreakService,
    deleteAllUsageReports: DeleteAllUsageReportsUseCase,
    val getLatestUsage: UsageDao) : CoroutineWorker(appContext, params) {


    /**
     * The scope is created only on first access.
     */
    private val workerScope by lazy { CoroutineScope(CaseDispatcher(this)) }

    /**
     * The work runs on the IO dispatcher, and its Result comes from whatever DoWorkCoroutine
     * returns for this worker and scope.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        DoWorkCoroutine(this@PeriodDataWorker)(this)
    } 

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The notifier builds the ForegroundInfo that WorkManager shows when the work runs in the
        // foreground.
        return qtNotificationManager.createForegroundInfo(8)
    }


    // Saves the page id before each request; when the next page id goes backwards,
    // the restore ends.
    internal suspend fun restoreTodayAndYesterdayUsage(userId:String, start: Long, end: Long, startId:Long){
        var pageId = startId
        do{
            setTodayAndYesterdayReportPageId.setGoalMinutes(pageId)
            // getOrThrow rethrows a failed query, which ends the restore with an exception; the
            // page id of the failed request is already saved by then.
            val page = restoreReports.queryTimedUsage(userId, pageId, start ,end).getOrThrow()
            // Records are inserted page by page, so the pages fetched before a failure stay in
            // storage.
            insertUsageReports.insert(*toUsageRecords(page.data))

            when {
                // Stops when no next page exists or the next id goes back; e.g.
                // pageId 4 with nextPageId 4 and hasNextPage false ends the loop.
                !page.hasNextPage && page.nextPageId >= pageId -> {
                    break
                }

                // A nextPageId below the current id ends paging even if hasNextPage is true; e.g.
                // pageId 9 with nextPageId 2 stops.
                page.nextPageId < pageId -> {
                    break
                }

                else -> {
                    // Reached only when hasNextPage is true and nextPageId is not below pageId;
                    // e.g. pageId 4 with nextPageId 7 fetches page 7 next.
                    pageId = page.nextPageId
                }
            }
        }while (true)
    }

    /**
     * Follows the same paging rules as the today-and-yesterday usage restore, but for unlock
     * counts, and it saves its page id through the stats service.
     */
    internal suspend fun restoreTodayAndYesterdayUnlocks(userId: String, start: Long, end: Long, startId: Long){
        var pageId = startId
        do{
            setTodayAndYesterdayUnlockPageId.setStatsWindow(pageId)
            val page = restoreUnlocksCounts.queryRangeUsage(userId, pageId, start, end).getOrThrow()
            insertUnlocksCount.writeEntries(*toUnlockRecords(page.data))
            when {
                !page.hasNextPage && page.nextPageId >= pageId -> {
                    break
                }

                page.nextPageId < pageId -> {
                    break
                }

                else -> {
                    pageId = page.nextPageId
                }
            }
        }while (true)
    }

    /**
     * Pages usage reports for the remaining days with the same stop rules, and saves its page id
     * through the limit service.
     */
    internal suspend fun restoreRemainDaysUsage(
        start: Long,
        end: Long,
        startId: Long,
        userId: String,
        @Suppress("UNUSED_PARAMETER") licenseTier: LicenseTier) {
            var pageId = startId
            do{
                setRemainDaysReportPageId.setLimitMinutes(pageId)
                val page = restoreReports.queryTimedUsage(userId, pageId, start,end).getOrThrow()
                insertUsageReports.insert(*toUsageRecords(page.data))
                when {
                    !page.hasNextPage && page.nextPageId >= pageId -> {
                        break
                    }

                    page.nextPageId < pageId -> {
                        break
                    }

                    else -> {
                        pageId = page.nextPageId
                    }
                }
            }while (true)
    }

    /**
     * Pages unlock counts for the remaining days, and saves its page id through the break service.
     */
    internal suspend fun restoreRemainDaysUnlocks(
        start: Long,
        end: Long,
        startId: Long,
        userId: String,
        @Suppress("UNUSED_PARAMETER") licenseTier: LicenseTier) {
            var pageId = startId
            do{
                setRemainDaysUnlockPageId.setBreakDuration(pageId)
                val page = restoreUnlocksCounts.queryRangeUsage(userId, pageId, start, end).getOrThrow()
                insertUnlocksCount.writeEntries(*toUnlockRecords(page.data))
                when {
                    !page.hasNextPage && page.nextPageId >= pageId -> {
                        break
                    }

                    page.nextPageId < pageId -> {
                        break
                    }

                    else -> {
                        pageId = page.nextPageId
                    }
                }
            }while (true)
    }


    private fun toUsageRecords(list: List<UsageReport>): Array<AppUsageEntity>{
        // Each report becomes a local entity marked sent = true. Start and end are ordered so that
        // start is never after end; e.g. gmtStart 500 and gmtEnd 300 give startTime 300 and
        // endTime 500.
        return list.asSequence().map { report->
            AppUsageEntity(
                uid = report.uid,
                packageName = report.packageName,
                appName = report.appName,
                startTime = report.gmtStart.coerceAtMost(
                    report.gmtEnd),
                endTime =   report.gmtStart.coerceAtLeast(report.gmtEnd),
                sent = true)
        }.filter {
            // Entries with a null or empty package name, or a null time, are dropped, so the array
            // can be shorter than the input list.
            it.packageName.isNullOrEmpty().not()
                    && it.startTime != null
                    && it.endTime!=null}
            .toList()
            .toTypedArray()
    }

    /**
     * Keeps every entry without filtering, widens the count to Long and marks each record with
     * true.
     */
    private fun toUnlockRecords(list: List<UnlocksCount>): Array<UnlocksCountRecord> = list.map {unlocksCount->
        UnlocksCountRecord(unlocksCount.gmtDate, unlocksCount.unlocksCount.toLong(), true)
    }.toTypedArray()

    companion object {
        // Lives in the companion, so one value is shared by every instance in the process; readers
        // get the read-only view below.
        // DoWorkCoroutine clears it when a run starts and sets it again when the run ends, so it
        // is set while no run is in progress.
        @JvmField val defaultFlag = MutableStateFlow(true)
        // The read-only view stops code outside the worker from setting the flag.
        val defaultFlagHolder = defaultFlag.asStateFlow()

        /** True while a run is in progress: the statistics and timeline screens' loading flag. */
        val isRunning: Flow<Boolean> = defaultFlagHolder.map { !it }
        // Gives the same Flow as isRunning; e.g. when defaultFlag holds true, both emit false.
        val stateFlow: Flow<Boolean> get() = isRunning
    }
}
