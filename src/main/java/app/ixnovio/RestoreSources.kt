package app.ixnovio

import app.data5.BreakService
import app.data5.DataStoreMapper
import app.data5.DeleteAllUsageReportsUseCase
import app.data5.GoalService
import app.data5.LimitService
import app.data5.StatsService
import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// RestoreDoWorkLambda's names for RestoreDataWorker's members. Each pass starts at the page id the
// worker saved in the settings before its last request (0 once a restore has completed).

internal val RestoreDataWorker.usageReportRepository get() = deleteAllUsageReports
internal suspend fun DeleteAllUsageReportsUseCase.deleteAll() = invoke()

/** The signed-in user's access token, which the restore calls send. */
internal val RestoreDataWorker.lazyState: Lazy<String> get() = lazy { runBlocking { getSettings.flow().first().accessToken } }

internal val RestoreDataWorker.userRepository get() = getUser
internal fun DataStoreMapper.getUser() = getMappedData()

internal val RestoreDataWorker.deleteDuplicateUseCase get() = deleteDuplicate

// The page ids go back to 0 once everything is restored.
internal val RestoreDataWorker.limitService get() = setRemainDaysReportPageId
internal val RestoreDataWorker.breakService get() = setRemainDaysUnlockPageId
internal val RestoreDataWorker.goalService get() = setTodayAndYesterdayReportPageId
internal val RestoreDataWorker.statsService get() = setTodayAndYesterdayUnlockPageId
internal suspend fun LimitService.sync(pageId: Long) = setLimitMinutes(pageId)
internal suspend fun BreakService.sync(pageId: Long) = setBreakDuration(pageId)
internal suspend fun GoalService.sync(pageId: Long) = setGoalMinutes(pageId)
internal suspend fun StatsService.sync(pageId: Long) = setStatsWindow(pageId)

// The two passes (the last two days; [timeoutMillis] is the start of today, which the pages don't need).
internal suspend fun RestoreDataWorker.restoreUsageReports(userKey: String, startMillis: Long, endMillis: Long, timeoutMillis: Long) =
    restoreUsageReports(userKey, startMillis, endMillis, getSettings.flow().first().todayAndYesterdayReportPageId)

internal suspend fun RestoreDataWorker.restoreTodayUnlocks(userKey: String, startMillis: Long, endMillis: Long, timeoutMillis: Long) =
    restoreTodayUnlocks(userKey, startMillis, endMillis, getSettings.flow().first().todayAndYesterdayUnlockPageId)

internal suspend fun RestoreDataWorker.restoreRemainingUnlocks(userKey: String, subscriptionTier: LicenseTier, startMillis: Long, endMillis: Long) =
    restoreRemainingUnlocks(startMillis, endMillis, getSettings.flow().first().remainDaysUnlockPageId, userKey, subscriptionTier)

internal suspend fun RestoreDataWorker.restoreRemainingUsage(userKey: String, subscriptionTier: LicenseTier, startMillis: Long, endMillis: Long) =
    restoreRemainingUsage(startMillis, endMillis, getSettings.flow().first().remainDaysReportPageId, userKey, subscriptionTier)
