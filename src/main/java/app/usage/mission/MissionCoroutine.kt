/*
 * Runs one of several suspend jobs behind a single two-argument suspend function type, with the
 * job chosen by the integer kind fixed at construction. Kind 0 sends an install or event tracking
 * request through one of two services and returns the awaited response. Kinds 1–3 call the
 * receiver as a suspend function and emit its single result. Higher kinds emit everything from a
 * flow: Room queries that re-run when MissionEntity changes, paged queries, or flows obtained from
 * a repository. Each invocation copies the object and fills the copy's two argument slots first,
 * and only then dispatches.
 */
package app.usage.mission

import androidx.constraintlayout.core.a_2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.AppSelection
import app.data.CategorySelection
import app.data.SellaRelSelection
import app.data.MissionRecord
import app.database.MissionDaoImpl
import app.database.MissionQueryCallable
import app.filter.AppFilterFlow
import app.flow.MappedFlow
import app.local.LocalDataSource
import app.local.UsagePagingSourceFactory
import app.model.BreakProcess
import app.paging.MissionPagingSourceFactory
import app.period.UsagePeriod
import app.repository.LockProfileRepository
import app.repository.MissionUsageRepository
import app.reward.api.TrackingApi
import app.time.TimeExtensions
import app.storage.MultiTypeHandler
import app.viewmodel.AppSelectionMapper
import app.viewmodel.CategoryFilterFlow
import app.viewmodel.CategorySelectionMapper
import app.viewmodel.DayMissionViewModel
import app.viewmodel.MissionCalendarViewModel
import app.viewmodel.MissionHistoryViewModel
import app.viewmodel.MissionReportViewModel
import app.viewmodel.MissionStatsViewModel
import app.viewmodel.MissionViewModel
import app.viewmodel.SelectionTransform
import app.viewmodel.UsageSummaryViewModel
import com.fenbelio.mobiwards.tracker.data.remote.model.TrackingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Suspend block of two arguments whose work depends on [kind]: kind 0 sends a tracking request,
 * every other kind collects into the [FlowCollector] given as first argument.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MissionCoroutine(
    private val kind: Int,
    private val receiver: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Holds the FlowCollector for kinds above 0, or the tracking request for kind 0; set before
     * invokeSuspend runs.
     */
    private var firstArg: Any? = null

    /**
     * Holds the input value for the chosen kind, such as a period, id, selection, date or argument
     * array, or the environment for kind 0.
     */
    private var secondArg: Any? = null

    /**
     * Kind 0 stores its inputs here, so the two arguments passed later to invoke are ignored for
     * this kind.
     */
    constructor(environment: BreakProcess, request: MultiTypeHandler, api: TrackingApi) : this(0, api) {
        firstArg = request
        secondArg = environment
    }

    /**
     * Wraps any function or view model as the receiver; its expected shape is set only by the
     * casts in the branch chosen by kind.
     */
    constructor(function: Function<*>, kind: Int) : this(kind, function)

    /**
     * Each call builds a fresh instance, so the slots of this object are never overwritten and
     * calls running at the same time do not share arguments.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0    ->
        MissionCoroutine(secondArg as BreakProcess, firstArg as MultiTypeHandler, receiver as TrackingApi).invokeSuspend()


        else -> MissionCoroutine(kind, receiver).also {
            // The first argument must be a FlowCollector and the second the input that the chosen
            // branch casts; a wrong type fails with ClassCastException inside the branch.
            it.firstArg = p1; it.secondArg = p2
        }.invokeSuspend()
    }

    /**
     * Any kind not listed, including 12 and negative values, falls through to missionUsageFlow.
     */
    private suspend fun invokeSuspend(): Any? = when (kind) {
        0    -> sendTracking()
        1    -> emitResult()
        2    -> emitResult()
        3    -> emitResult()
        4    -> missionFlow()
        5    -> missionByIdFlow()
        6    -> lookupFlow()
        7    -> sellaRelFlow()
        8    -> missionRangeFlow()
        9    -> missionForDayFlow()
        10   -> pagedMissionsFlow()
        11   -> missionReportsFlow()
        else -> missionUsageFlow()
    }

    /**
     * Returns whatever the awaited service call yields, and suspends until the deferred call
     * completes.
     */
    private suspend fun sendTracking(): Any? {
        val request = firstArg as MultiTypeHandler
        val tracking = receiver as TrackingApi
        val environment = secondArg as BreakProcess
        // Event timestamps are passed on unchanged, unlike install timestamps below.
        val call = if (request is TrackingRequest.Event) {
            // Environment ordinal 0 picks the default service and 1 the alternate one; any other
            // ordinal throws.
            val service = when (environment.ordinal) {
                0 -> tracking.defaultService
                1 -> tracking.alternateService
                else -> throw NoWhenBranchMatchedException()
            }.get()
            service.trackEvent(
                request.appId, request.userId, request.deviceId, request.timestamp, request.platform,
                request.osVersion, request.appVersion, request.deviceModel, request.deviceBrand,
                request.locale, request.timezone, request.campaign, request.extras,
            )
        } else {
            // Only Event and Install requests are handled; any other request type throws.
            if (request !is TrackingRequest.Install) {
                throw NoWhenBranchMatchedException()
            }
            val service = when (environment.ordinal) {
                0 -> tracking.defaultService
                1 -> tracking.alternateService
                else -> throw NoWhenBranchMatchedException()
            }.get()
            val appId = request.appId
            // the install timestamp is in seconds, the service takes milliseconds
            val timestamp = request.timestamp * 1000
            service.trackInstall(
                appId, request.userId, request.deviceId, timestamp, request.platform,
                request.osVersion, request.appVersion, request.deviceModel, request.deviceBrand,
                request.locale, request.timezone, request.campaign, request.extras,
            )
        }
        // A failure of the tracking call is rethrown here to the caller.
        return call.await()
    }

    /**
     * Kind 1 passes the single input straight through; kind 2 spreads an array of at least three
     * elements and kind 3 an array of at least two, and shorter arrays throw an index error.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitResult(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val result = when (kind) {
            1 -> (receiver as suspend (Any?) -> Any?).invoke(secondArg)
            2 -> {
                val values = secondArg as Array<*>
                (receiver as suspend (Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2])
            }
            else -> {
                val values = secondArg as Array<*>
                (receiver as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
            }
        }
        // Exactly one value is emitted per invocation, so the collector sees one item per call.
        collector.emit(result)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val period = secondArg as UsagePeriod
        // The current time is read once, so all bounds of a branch come from the same instant.
        val time = ZonedDateTime.now()
        val viewModel = receiver as UsageSummaryViewModel
        // Ordinal 0 covers today, 1 covers the whole of yesterday, and 2 starts at the beginning
        // of the day one week ago with no upper bound; other ordinals throw.
        val flow = when (period.ordinal) {
            0 -> {
                val repository = viewModel.dailyRepository
                val start = TimeExtensions.startMillis(time)
                val end = TimeExtensions.endMillis(time)
                repository.dao.usageBetween(start, end, 5L)
            }
            1 -> {
                val repository = viewModel.dailyRepository
                val start = TimeExtensions.startMillis(time.minusDays(1L))
                val end = TimeExtensions.endMillis(time.minusDays(1L))
                repository.dao.usageBetween(start, end, 5L)
            }
            2 -> {
                val repository = viewModel.weeklyRepository
                val start = TimeExtensions.startMillis(time.minusWeeks(1L))
                TimeExtensions.endMillis(time)
                repository.dao.usageSince(start, 5L)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionByIdFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        // Any Number is accepted and narrowed to Long, so an Int id of 7 is bound as 7L.
        val id = (secondArg as Number).toLong()
        val source = (receiver as MissionViewModel).repository.storage.source as LocalDataSource
        val dao = source.database.get().missionDao() as MissionDaoImpl
        // The query has one placeholder, matching the argument count 1 given to acquire.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MissionEntity WHERE id = ?", 1)
        query.bindLong(1, id)
        val tables = arrayOf("MissionEntity")
        // Listing MissionEntity makes Room re-run the query and emit again whenever that table
        // changes.
        val roomFlow = CoroutinesRoom.createFlow(dao.__db, false, tables, MissionQueryCallable(dao, query, 1))
        val dispatcher = Dispatchers.IO
        // Both the Room flow and the mapped flow run on the IO dispatcher, so the query and the
        // mapping stay off the collector's thread.
        val flow = MappedFlow(roomFlow.flowOn(dispatcher), 9).flowOn(dispatcher)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun lookupFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val id = (secondArg as Number).toLong()
        // Emits whatever the repository flow emits for this id, with no mapping here.
        val flow = (receiver as MissionStatsViewModel).missionRepository.missionFlow(id)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun sellaRelFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val selection = secondArg as SellaRelSelection
        val repository = receiver as LockProfileRepository
        // App and category selections read the same profiles flow but map and filter it
        // differently; any other selection subtype throws.
        val flow = if (selection is AppSelection) {
            val apps = repository.profiles().mapLatest(AppSelectionMapper(2, null))
            // distinctUntilChanged drops repeated equal values, and transformLatest cancels the
            // previous transform when a new value arrives, so only the newest profiles are used.
            AppFilterFlow(apps, 1).distinctUntilChanged().transformLatest(SelectionTransform(null, selection, 2))
        } else {
            if (selection !is CategorySelection) {
                throw NoWhenBranchMatchedException()
            }
            val categories = repository.profiles().mapLatest(CategorySelectionMapper(2, null))
            CategoryFilterFlow(categories, 0).distinctUntilChanged().transformLatest(SelectionTransform(null, selection, 3))
        }
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionRangeFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val dates = secondArg as List<*>
        // missing ends of the range fall back to the current time
        val first = dates.firstOrNull() as ZonedDateTime?
        val from = first?.toInstant()?.toEpochMilli() ?: ZonedDateTime.now().toInstant().toEpochMilli()
        // A one-element list gives the same instant for both ends, and an empty list makes both
        // ends the current time.
        val last = dates.lastOrNull() as ZonedDateTime?
        val to = last?.toInstant()?.toEpochMilli() ?: ZonedDateTime.now().toInstant().toEpochMilli()
        val flow = (receiver as MissionUsageRepository).dailyUsage(from, to)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionForDayFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val day = secondArg as ZonedDateTime
        val repository = (receiver as DayMissionViewModel).missionRepository
        // The ISO form yyyy-MM-dd matches the text that SQLite DATE returns, so the string
        // comparisons in the query order days correctly.
        val date = day.toLocalDate().toString()
        val source = repository.storage.source as LocalDataSource
        val dao = source.database.get().missionDao() as MissionDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "\n            SELECT *\n            FROM MissionEntity\n            WHERE ? >= DATE(startTime / 1000, 'unixepoch', 'localtime') AND ? <= DATE(IFNULL(endTime, strftime('%s', 'now') * 1000) / 1000, 'unixepoch', 'localtime')\n            ORDER BY id DESC\n            LIMIT 1\n        ",
            2,
        )
        // The same date is bound to both placeholders: it must be on or after the mission's start
        // day and on or before its end day, with a missing end time counted as now.
        query.bindString(1, date)
        query.bindString(2, date)
        val tables = arrayOf("MissionEntity")
        // ORDER BY id DESC LIMIT 1 means that when several missions cover the day, only the one
        // with the highest id is returned.
        val roomFlow = CoroutinesRoom.createFlow(dao.__db, false, tables, MissionQueryCallable(dao, query, 0))
        val dispatcher = Dispatchers.IO
        val flow = MappedFlow(roomFlow.flowOn(dispatcher), 8).flowOn(dispatcher)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun pagedMissionsFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val day = secondArg as ZonedDateTime
        val repository = (receiver as MissionHistoryViewModel).historyRepository
        // Paging starts at the beginning of the day one week before the given day; for a Friday
        // that is the start of the previous Friday.
        val start = TimeExtensions.startMillis(day.minusWeeks(1L))
        val source = repository.storage.source as LocalDataSource
        // Pages hold 8 items, and the factory creates a new paging source whenever the pager needs
        // one.
        val pager = Pager(PagingConfig(8), pagingSourceFactory = MissionPagingSourceFactory(source, 2, start))
        val flow = MappedFlow(pager.flow, 5).flowOn(Dispatchers.IO)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionReportsFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val record = secondArg as MissionRecord
        // Only the record's id is used; emissions come straight from the repository's reports
        // flow.
        val flow = (receiver as MissionReportViewModel).reportRepository.reports(record.id)
        collector.emitAll(flow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun missionUsageFlow(): Any? {
        val collector = firstArg as FlowCollector<Any?>
        val range = secondArg as Pair<*, *>
        val repository = (receiver as MissionCalendarViewModel).usageRepository
        // The range covers from the start of the first day to the end of the second day, so a pair
        // holding the same day covers that whole day.
        val start = TimeExtensions.startMillis(range.first as ZonedDateTime)
        val end = TimeExtensions.endMillis(range.second as ZonedDateTime)
        val source = repository.storage.source as LocalDataSource
        val startDate = a_2.p(Instant.ofEpochMilli(start))
        // The end date is read in the system default zone, matching the 'localtime' dates used
        // inside the SQL.
        val endDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault()).toLocalDate()
        // Left joins keep every date from the dates subquery even with no usage or mission,
        // filling totalUsage 0, missionId -1, empty type and packageName, and value 0. Daily usage
        // sums only finished records. The mission subquery lists each day from today back to the
        // earliest mission start, joins missions whose start-to-end span covers it, and keeps the
        // highest id per day.
        val sql = (
            "\n            SELECT\n                dates.date AS date, \n                IFNULL(totalUsage, 0) AS totalUsage, \n                IFNULL(mission.id, -1) AS missionId,\n                IFNULL(type, '') AS type,\n                IFNULL(packageName, '') AS packageName,\n                IFNULL(mission.value, 0) AS value\n            FROM (" +
                LocalDataSource.datesQuery(startDate, endDate, false) +
                ") AS dates\n            LEFT OUTER JOIN\n                (SELECT\n                    DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') AS date,\n                    SUM(adjusted_end_time - adjusted_start_time) AS totalUsage,\n                    COUNT(*) AS totalAppFrequency\n                FROM AdjustedUsageReportEntity\n                WHERE (adjusted_end_time NOT NULL)\n                GROUP BY date\n                ) AS dailyUsage\n            ON dates.date = dailyUsage.date\n            LEFT OUTER JOIN\n                (SELECT * FROM (\n                    WITH RECURSIVE dates(date) AS (VALUES(DATE('now', 'localtime'))\n                    UNION ALL\n                    SELECT DATE(date, '-1 day')\n                    FROM dates\n                    WHERE date > MIN(DATE('now', 'localtime'), (SELECT DATE(MIN(startTime) / 1000, 'unixepoch', 'localtime') FROM MissionEntity)))\n                    SELECT * \n                    FROM dates\n                JOIN\n                (SELECT\n                    type,\n                    DATE(startTime / 1000, 'unixepoch', 'localtime') AS startDate,\n                    DATE(IFNULL(endTime, strftime('%s', 'now') * 1000) / 1000, 'unixepoch', 'localtime') AS endDate,\n                    packageName,\n                    value,\n                    id\n                FROM MissionEntity\n                ORDER BY startTime DESC)\n                ON date BETWEEN startDate AND endDate)\n                GROUP BY date\n                HAVING id = MAX(id)\n                ) AS mission\n            ON dates.date = mission.date\n        "
            ).trimIndent()
        // Pages hold 7 rows, and the whole SQL string is handed to the factory, so each new paging
        // source runs the same query.
        val pager = Pager(PagingConfig(7), pagingSourceFactory = UsagePagingSourceFactory(sql, source))
        val flow = pager.flow.flowOn(Dispatchers.IO)
        collector.emitAll(flow)
        return Unit
    }
}
