package com.fenvarex.appdetox.qualitytime.worker

import account.User
import app.dao.UsageRepository
import app.data5.DataStoreMapper
import app.data5.DeleteDuplicateUseCase
import app.data5.InsertUsageReport
import app.data5.RangeQueryRunner
import app.data5.TimedQueryRunner
import app.data5.UsageEntryWriter
import app.lock.model.LicenseTier
import app.model.UnlocksCountRecord
import app.model.UsageReport
import app.ixnovio.processFirebaseMessage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.ui.compose2.QualityTimeNotifier
import androidx.work.ListenableWorker
import kotlinx.coroutines.asCoroutineDispatcher

// The workers' names for their helpers' members.

/** The notice shown while the work runs expedited; [type] keeps the workers' notices apart. */
fun QualityTimeNotifier.createForegroundInfo(type: Int) = createForegroundInfo(id = type)

/** Removes the usage reports stored twice. */
suspend operator fun DeleteDuplicateUseCase.invoke() = deleteDuplicate()

/** The worker's own dispatcher: its background executor. */
fun CaseDispatcher(worker: ListenableWorker) = worker.backgroundExecutor.asCoroutineDispatcher()

/** One page of a restore, as InstantReloadWorker reads it: [cursor] is the next page's id. */
class RestorePage<T>(val items: List<T>, val hasMore: Boolean, val cursor: Long)

/** A backed-up usage report on a restore page. */
class RestoredReport(val packageName: String, val appName: String, val category: String?, val beginTime: Long, val endTime: Long)

/** A backed-up unlock count on a restore page. */
class RestoredCount(val date: Long, val count: Long)

/** The signed-in account: its access token and licence. */
suspend operator fun DataStoreMapper.invoke(): User {
    val settings = (owner.payload as UsageRepository).rankCriteriaDatabase.get().data.first()
    return User(settings.accessToken, getMappedData().first()?.userType ?: LicenseTier.FREE)
}

/** One page of the usage reports backed up between [start] and [end]. */
suspend operator fun TimedQueryRunner.invoke(key: String, pageId: Long, start: Long, end: Long) =
    queryTimedUsage(key, pageId, start, end).map { page ->
        RestorePage(page.data.map { RestoredReport(it.packageName, it.appName, null, it.gmtStart, it.gmtEnd) }, page.hasNextPage, page.nextPageId)
    }

/** One page of the unlock counts backed up between [start] and [end]. */
suspend operator fun RangeQueryRunner.invoke(key: String, pageId: Long, start: Long, end: Long) =
    queryRangeUsage(key, pageId, start, end).map { page ->
        RestorePage(page.data.map { RestoredCount(it.gmtDate, it.unlocksCount.toLong()) }, page.hasNextPage, page.nextPageId)
    }

suspend operator fun UsageEntryWriter.invoke(vararg records: UnlocksCountRecord) = writeEntries(*records)

/** Stores restored reports (each gets a new uid). */
suspend operator fun InsertUsageReport.invoke(vararg reports: model.UsageReport) =
    insert(*reports.map { UsageReport(it.packageName, it.appName, it.startTime, it.endTime).copy(sent = it.sent) }.toTypedArray())

/** ProcessFirebaseMessageWorker's body: app.ixnovio's processFirebaseMessage, run in the worker's scope. */
class ProcessFirebaseMessageCoroutine(private val worker: ProcessFirebaseMessageWorker) {
    suspend fun run(): ListenableWorker.Result = coroutineScope { processFirebaseMessage(worker)(this) }
}
