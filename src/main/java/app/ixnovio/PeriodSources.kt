/*
 * Gives the period sync other names for PeriodDataWorker's members and the data services, and most
 * of them only forward the call. The four restore helpers take the worker as an argument and pass
 * the rest on unchanged. Listener and ClickHandler each restore the day and the day before, one
 * for usage reports and one for unlock counts. Before the request, each reads from the settings
 * the page id that was saved earlier.
 */
package app.ixnovio

import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.DeleteDuplicateUseCase
import app.data5.RangeQueryRunner
import app.data5.TimedQueryRunner
import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlinx.coroutines.flow.first

// The period sync's names (DoWorkCoroutine, DailyDataSync, WeeklyDataSync) for PeriodDataWorker's members.

internal operator fun DataStoreService.invoke() = this
/**
 * Callers take first() on this flow to read the current settings once.
 */
internal fun DataStoreService.observe() = dataStoreFlow
/**
 * Exposes the mapped data as a flow, under the same name as the settings flow.
 */
internal fun DataStoreMapper.observe() = getMappedData()
internal val PeriodDataWorker.user get() = getUser
/**
 * Lets the use case be called like a function; it suspends until the duplicate removal finishes.
 */
internal suspend operator fun DeleteDuplicateUseCase.invoke() = deleteDuplicate()

/** The day the statistics screen asked for (input "lastDate", yyyy-MM-dd). */
internal val PeriodDataWorker.lazyScope get() = lazy { inputData.getString("lastDate") }

internal suspend fun TimedQueryRunner.queryTimedUsage(key: String, remainDays: Long, startMillis: Long, endMillis: Long) =
    queryTimedUsage(key, remainDays, startMillis, endMillis)

internal suspend fun RangeQueryRunner.queryRangeUsage(key: String, remainDays: Long, startMillis: Long, endMillis: Long) =
    queryRangeUsage(key, remainDays, startMillis, endMillis)

/**
 * The worker moves from the argument list to the receiver, and the other values pass through in
 * the same order.
 */
internal suspend fun restoreRemainDaysUsage(start: Long, end: Long, pageId: Long, worker: PeriodDataWorker, key: String, status: LicenseTier) =
    worker.restoreRemainDaysUsage(start, end, pageId, key, status)

/**
 * Same forwarding as for usage, for the unlock counts.
 */
internal suspend fun restoreRemainDaysUnlocks(start: Long, end: Long, pageId: Long, worker: PeriodDataWorker, key: String, status: LicenseTier) =
    worker.restoreRemainDaysUnlocks(start, end, pageId, key, status)

/** The day and the day before: usage reports, from the page saved before the last request ([windowStart]: the day's start). */
internal class Listener(
    private val worker: PeriodDataWorker,
    private val key: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val windowStart: Long,
) {
    // The page id comes from the settings on each call, not when the object is built, so a page id
    // saved after construction is still used.
    suspend operator fun invoke() = worker.restoreTodayAndYesterdayUsage(
        key, startMillis, endMillis, worker.getSettings().observe().first().todayAndYesterdayReportPageId)
}

/** The same for the unlock counts. */
internal class ClickHandler(
    private val worker: PeriodDataWorker,
    private val key: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val windowStart: Long,
) {
    /**
     * Same as Listener, but it reads todayAndYesterdayUnlockPageId and restores unlock counts.
     */
    suspend operator fun invoke() = worker.restoreTodayAndYesterdayUnlocks(
        key, startMillis, endMillis, worker.getSettings().observe().first().todayAndYesterdayUnlockPageId)
}
