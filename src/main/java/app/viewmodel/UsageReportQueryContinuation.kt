/*
 * Chooses one data flow for a usage report from the query's ordinal and the report kind fixed at
 * construction, then passes its values into the caller's flow collector. Ordinals 0 to 2 read the
 * daily sources and 3 to 5 the weekly ones, for usage, launches and unlocks in that order. The
 * first element of the state pair must be a Pair of two epoch-millisecond numbers. Unlock charts
 * and launch rankings build SQLite text and page it through QueryFactory sources on the IO
 * dispatcher, and the other cases delegate to chart and ranking repositories. The call stays
 * suspended while the chosen flow is collected.
 */
package app.viewmodel

import app.data5.rankingBetween
import app.data5.weeklyRanking
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.paging.PagingSource
import app.dao.QueryFactory
import app.dao.UsageRepository
import app.database.adapters.ActivityDao
import app.ui.chart.ChartValueCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Callable

/**
 * Switches to the flow matching the selected report; [continuation] 0 emits the chart series,
 * any other value the per-app rankings and unlock totals.
 */
class UsageReportQueryContinuation(
    val root: DailyUsageViewModel,
    val continuation: Int,
) : suspend (FlowCollector<Any?>, Pair<Any?, UsageQuery>) -> Unit {
    /**
     * Called with the outer flow's collector and a (range, query) pair. Any query ordinal outside
     * 0 to 5 throws NoWhenBranchMatchedException, in both the chart branch and the ranking branch.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(collector: FlowCollector<Any?>, state2: Pair<Any?, UsageQuery>) {
        val ordinal = state2.second.ordinal
        // Every branch casts this to Pair and its parts to Number, so any other shape fails with a
        // ClassCastException before a flow is built.
        val obj9 = state2.first
        when (continuation) {
            0 -> {
                // Ordinals 0, 1, 3 and 4 hand the range to a chart repository's queryUsage with a
                // null third argument, and only the unlock charts build their own query here.
                val flow: Flow<Any?> = when (ordinal) {
                    0 -> {
                        val range = obj9 as Pair<*, *>
                        root.dailyUsageChart.queryUsage((range.first as Number).toLong(), (range.second as Number).toLong(), null)
                    }
                    1 -> {
                        val range = obj9 as Pair<*, *>
                        root.dailyLaunchChart.queryUsage((range.first as Number).toLong(), (range.second as Number).toLong(), null)
                    }
                    2 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        val end = (range.second as Number).toLong()
                        val usageDao = root.dailyUnlockChart.provider.source
                        val date = localDate(Instant.ofEpochMilli(start))
                        val date1 = localDate(Instant.ofEpochMilli(end))
                        // The chart window is widened by three days on each side. If start and end
                        // fall on the same local day D, the rows cover D−3 through D+3, seven
                        // days, which is one page of size 7.
                        val from = date.minusDays(3L)
                        val to = date1.plusDays(3L)
                        // The generated list of dates is left-joined with per-day unlock sums, and
                        // IFNULL turns days without rows into 0, so each day in the window yields
                        // one row. Epoch milliseconds are divided by 1000 and bucketed by local
                        // calendar day.
                        val query = ("\n            SELECT\n                dates.date AS date,\n                IFNULL(totalUsage, 0) AS value\n            FROM ("
                                + UsageRepository.dateRangeQuery(from, to, true)
                                + ") AS dates\n            LEFT OUTER JOIN\n            (SELECT\n    calculated.date AS date,\n    SUM(calculated.totalUsage) AS totalUsage\nFROM (\n    SELECT\n        DATE(date / 1000, 'unixepoch', 'localtime') AS date,\n        unlock_count AS totalUsage\n    FROM screen_unlock_count\n    ORDER BY \n        is_sent, \n        date\n) AS calculated\nGROUP BY date) AS dailyScreenUnlock\n                ON dates.date = dailyScreenUnlock.date\n        ").trimIndent()
                        val pager = Pager(PagingConfig(pageSize = 7), pagingSourceFactory = QueryFactory(usageDao, query, 9) as () -> PagingSource<Int, Any>)
                        pager.flow.flowOn(Dispatchers.IO)
                    }
                    3 -> {
                        val range = obj9 as Pair<*, *>
                        root.weeklyUsageChart.queryUsage((range.first as Number).toLong(), (range.second as Number).toLong(), null)
                    }
                    4 -> {
                        val range = obj9 as Pair<*, *>
                        root.weeklyLaunchChart.queryUsage((range.first as Number).toLong(), (range.second as Number).toLong(), null)
                    }
                    5 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        val end = (range.second as Number).toLong()
                        val usageDao = root.weeklyUnlockChart.provider.source
                        val date = localDate(Instant.ofEpochMilli(start))
                        val date1 = localDate(Instant.ofEpochMilli(end))
                        // This window is widened by two weeks on each side. For start and end in
                        // the same week, that gives five weekly rows, matching the page size of 5.
                        val from = date.minusWeeks(2L)
                        val to = date1.plusWeeks(2L)
                        // DATE with '-6 days' and 'weekday 0' moves a day back six days and then
                        // forward to the next Sunday, so every day maps to the Sunday on or before
                        // it. Saturday goes back six days to the Sunday that began its week, and
                        // Sunday moves to Monday and then forward to itself. Unlock counts are
                        // summed per such Sunday and joined to the week list, with 0 for empty
                        // weeks.
                        val query = ("\n            SELECT\n                dates.sunday AS date,\n                IFNULL(totalUsage, 0) AS value\n            FROM ("
                                + UsageRepository.weeklyDatesQuery(from, to)
                                + ") AS dates\n            LEFT OUTER JOIN\n            (SELECT\n    calculated.sunday AS sunday,\n    SUM(calculated.totalUsage) AS totalUsage\nFROM (\n    SELECT\n        DATE(date / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') AS sunday,\n        unlock_count AS totalUsage\n    FROM screen_unlock_count\n    ORDER BY \n        is_sent, \n        date\n) AS calculated\nGROUP BY sunday) AS screenUnlock\n            ON dates.sunday = screenUnlock.sunday\n        ").trimIndent()
                        val pager = Pager(PagingConfig(pageSize = 5), pagingSourceFactory = QueryFactory(usageDao, query, 6) as () -> PagingSource<Int, Any>)
                        pager.flow.flowOn(Dispatchers.IO)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Each value of the chosen flow goes to ChartValueCollector together with state2,
                // and collection lasts as long as the flow keeps emitting.
                flow.collect(ChartValueCollector(collector, state2, 15))
            }
            else -> {
                val flow: Flow<Any?> = when (ordinal) {
                    0 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        val end = (range.second as Number).toLong()
                        val limit: Long? = 7L
                        // Top seven apps by usage between start and end, leaving out
                        // root.excludedApps.
                        root.dailyUsageRanking.rankingBetween(start, end, limit, root.excludedApps)
                    }
                    1 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        val end = (range.second as Number).toLong()
                        val limit: Long? = 7L
                        val usageDao = root.dailyLaunchRanking.owner.source
                        val limitClause = "LIMIT " + limit
                        // A launch is one AdjustedUsageReportEntity row whose adjusted start and
                        // end both lie inside [start, end]. Rows are counted per package, highest
                        // first, and the list is cut at seven. The bounds and limit are spliced
                        // into the SQL text as numbers.
                        val query = ("\n            SELECT\n                adjusted_package_id as packageName,\n                adjusted_app_name as appName,\n                COUNT(*) as value\n            FROM AdjustedUsageReportEntity\n            WHERE \n                adjusted_start_time >= "
                                + start
                                + "\n                AND adjusted_end_time <= "
                                + end
                                + "\n            GROUP BY adjusted_package_id\n            ORDER BY value DESC\n            "
                                + limitClause + "\n        ").trimIndent()
                        val pager = Pager(PagingConfig(pageSize = 8), pagingSourceFactory = QueryFactory(usageDao, query, 3) as () -> PagingSource<Int, Any>)
                        pager.flow.flowOn(Dispatchers.IO)
                    }
                    2 -> {
                        val range = obj9 as Pair<*, *>
                        val unlocks = root.dailyUnlockStats.getUnlockCountBetween((range.first as Number).toLong(), (range.second as Number).toLong())
                        MappedStatsFlow(unlocks, 16)
                    }
                    3 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        (range.second as Number).toLong()
                        val limit: Long? = 7L
                        // The weekly usage ranking is keyed only by the range start, and the range
                        // end is read but not passed on.
                        root.weeklyUsageRanking.weeklyRanking(start, limit, root.excludedApps)
                    }
                    4 -> {
                        val range = obj9 as Pair<*, *>
                        val start = (range.first as Number).toLong()
                        (range.second as Number).toLong()
                        val limit: Long? = 7L
                        val usageDao = root.weeklyLaunchRanking.owner.source
                        // java.time's with(DayOfWeek.SUNDAY) stays within the Monday-first ISO
                        // week, so for Monday to Saturday it moves forward to that week's Sunday.
                        // Its ISO text is compared as a string with the SQL Sunday bucket below.
                        val date = localDate(Instant.ofEpochMilli(start))
                            .with(DayOfWeek.SUNDAY)
                        val limitClause = "LIMIT " + limit
                        val query = ("\n            SELECT\n                adjusted_package_id as packageName,\n                adjusted_app_name as appName,\n                COUNT(*) as value\n            FROM AdjustedUsageReportEntity\n            WHERE DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') = '"
                                + date
                                + "'\n            GROUP BY adjusted_package_id\n            ORDER BY value DESC\n            "
                                + limitClause + "\n        ").trimIndent()
                        val pager = Pager(PagingConfig(pageSize = 8), pagingSourceFactory = QueryFactory(usageDao, query, 0) as () -> PagingSource<Int, Any>)
                        pager.flow.flowOn(Dispatchers.IO)
                    }
                    5 -> {
                        // The range start is turned into a local date, moved to the Sunday of its
                        // ISO week and formatted as yyyy-MM-dd, which is the form SQLite DATE
                        // returns.
                        val weekStart = localDate(Instant.ofEpochMilli(((obj9 as Pair<*, *>).first as Number)
                            .toLong())).with(DayOfWeek.SUNDAY).toString()
                        val usageDao = root.weeklyUnlockStats.owner.source
                        val unlockDao = usageDao.qualityTimeDatabase.get().activityDao() as ActivityDao
                        // This is a one-argument Room query whose placeholder is bound to the
                        // week's Sunday. IFNULL makes the sum 0 when that week has no unlock rows.
                        val query = RoomSQLiteQuery.acquire(
                            "\n            SELECT \n                IFNULL(SUM(unlock_count), 0)\n            FROM screen_unlock_count\n            WHERE DATE(date / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') = ?\n        ",
                            1
                        )
                        query.bindString(1, weekStart)
                        val tables = arrayOf("screen_unlock_count")
                        // This returns 0 if the cursor has no first row; otherwise it returns the
                        // single summed column.
                        val callable = Callable { unlockDao.database.query(query).use { if (it.moveToFirst()) it.getLong(0) else 0L } }
                        // The Room flow runs the callable once and runs it again whenever
                        // screen_unlock_count is invalidated, so the weekly total updates after
                        // new writes.
                        val unlocks = CoroutinesRoom.createFlow(unlockDao.database, false, tables, callable)
                            .flowOn(Dispatchers.IO)
                        MappedStatsFlow(unlocks, 17)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // mapLatest cancels an unfinished mapping as soon as the source emits again, so
                // only results for the latest ranking or unlock value reach the collector.
                collector.emitAll(flow.mapLatest(EntryPagingLambda(state2)))
            }
        }
    }
}

/** The device-local date of an epoch-millis instant. */
private fun localDate(instant: Instant): LocalDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()
