/*
 * Builds paged chart data of app usage per day or per week, as a count of finished sessions or
 * their summed duration, from AdjustedUsageReportEntity rows. queryUsage turns a millisecond range
 * into local dates, asks UsageRepository for a padded list of dates, left-joins the per-period
 * totals onto that list and wraps the SQL in a Pager whose flow runs on the IO dispatcher.
 * getPagedUsage maps a timeline's UsageQuery to a branch index and calls queryUsage on a new
 * instance.
 */
package app.data5

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.dao.QueryFactory
import app.dao.UsageRepository
import app.source.DataSourceProvider
import app.viewmodel.UsagePeriodTimeline
import app.viewmodel.UsageQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.time.Instant
import java.time.ZoneId

/**
 * index picks the branch in queryUsage: 0 daily count, 2 daily duration, 3 weekly count, any other
 * value weekly duration.
 */
class UsageChartSource(val provider: DataSourceProvider, val index: Int) : BaseDataSource() {
    /**
     * Each call builds a new Pager, with the range and package filter written into that Pager's
     * SQL text.
     */
    fun queryUsage(startTime: Long, endTime: Long, packageName: String?) = when (index) {
        0 -> { // daily frequency
            val repo = provider.source as UsageRepository
            // Both bounds become local dates in the system default zone, so one millisecond range
            // can cover different days in different zones.
            val start = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val end = Instant.ofEpochMilli(endTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val buffer = 3L
            // Pads three days on each side, so a start day and an end day ten days apart reach
            // dateRangeQuery as bounds sixteen days apart.
            val wrappedQuery = UsageRepository.dateRangeQuery(start.minusDays(buffer), end.plusDays(buffer), true)
            // The LEFT OUTER JOIN keeps every generated date, and IFNULL turns a day with no
            // finished session into 0, so the chart has no gaps. Rows with a null
            // adjusted_end_time are left out, and each session counts on the local day it started.
            // A non-null packageName has its single quotes doubled to fit inside a SQL string
            // literal; null counts every app.
            val query = """
            SELECT
                dates.date AS date,
                IFNULL(totalUsage, 0) AS value
            FROM ($wrappedQuery) AS dates
            LEFT OUTER JOIN
            (${
                """
            SELECT
                DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') AS date,
                COUNT(*) AS totalUsage
            FROM AdjustedUsageReportEntity
            WHERE (adjusted_end_time NOT NULL) ${
                    if (packageName != null) """AND adjusted_package_id = '${packageName.replace("'", "''")}' """ else ""
                }
            GROUP BY date
        """.trimIndent()
            }) AS dailyFrequency
                ON dates.date = dailyFrequency.date
        """.trimIndent()
            // Seven rows per page hold seven days. prefetchDistance 62 lets the pager load far
            // ahead of the visible position, and flowOn moves the upstream query work to the IO
            // dispatcher.
            val source = Pager(
                config = PagingConfig(pageSize = 7, prefetchDistance = 62),
                pagingSourceFactory = QueryFactory(repo, query, 7),
            )
                .flow
                .flowOn(Dispatchers.IO)
            source
        }
        3 -> { // weekly frequency
            val repo = provider.source as UsageRepository
            val start = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val end = Instant.ofEpochMilli(endTime).atZone(ZoneId.systemDefault()).toLocalDate()
            // Weekly branches pad by two weeks on each side instead of three days.
            val buffer = 2L
            val wrappedQuery = UsageRepository.weeklyDatesQuery(start.minusWeeks(buffer), end.plusWeeks(buffer))
            // '-6 days' then 'weekday 0' moves each start date to the Sunday on or before it: a
            // Wednesday goes back six days to a Thursday, then forward to the Sunday three days
            // before that Wednesday, while a Sunday maps to itself. This key matches the sunday
            // column from weeklyDatesQuery.
            val query = """
            SELECT
                dates.sunday AS date,
                IFNULL(totalUsage, 0) AS value
            FROM ($wrappedQuery) AS dates
            LEFT OUTER JOIN
            (${
                """
            SELECT
                DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') AS date,
                COUNT(*) AS totalUsage
            FROM AdjustedUsageReportEntity
            WHERE (adjusted_end_time NOT NULL) ${
                    if (packageName != null) """AND adjusted_package_id = '${packageName.replace("'", "''")}' """ else ""
                }
            GROUP BY date
        """.trimIndent()
            }) AS dailyUsage
            ON dates.sunday = dailyUsage.date
        """.trimIndent()
            // Five rows per page, each row being one week.
            val source = Pager(
                config = PagingConfig(pageSize = 5, prefetchDistance = 62),
                pagingSourceFactory = QueryFactory(repo, query, 4),
            )
                .flow
                .flowOn(Dispatchers.IO)
            source
        }
        2 -> { // daily duration
            val repo = provider.source as UsageRepository
            val start = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val end = Instant.ofEpochMilli(endTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val buffer = 3L
            val wrappedQuery = UsageRepository.dateRangeQuery(start.minusDays(buffer), end.plusDays(buffer), true)
            // SUM of end minus start gives each day's total in milliseconds, the unit implied by
            // dividing by 1000 for 'unixepoch'. A session that runs past midnight is counted
            // wholly on its start day.
            val query = """
            SELECT
                dates.date AS date,
                IFNULL(totalUsage, 0) AS value
            FROM ($wrappedQuery) AS dates
            LEFT OUTER JOIN
            (${
                """
            SELECT
                DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') AS date,
                SUM(adjusted_end_time - adjusted_start_time) AS totalUsage
            FROM AdjustedUsageReportEntity
            WHERE (adjusted_end_time NOT NULL) ${
                    if (packageName != null) """AND adjusted_package_id = '${packageName.replace("'", "''")}' """ else ""
                }
            GROUP BY date
        """.trimIndent()
            }) AS dailyUsage
                ON dates.date = dailyUsage.date
        """.trimIndent()
            val source = Pager(
                config = PagingConfig(pageSize = 7, prefetchDistance = 62),
                pagingSourceFactory = QueryFactory(repo, query, 5),
            )
                .flow
                .flowOn(Dispatchers.IO)
            source
        }
        else -> { // weekly duration
            // Reached for index 1 and every other value not matched above.
            val repo = provider.source as UsageRepository
            val start = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val end = Instant.ofEpochMilli(endTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val buffer = 2L
            val wrappedQuery = UsageRepository.weeklyDatesQuery(start.minusWeeks(buffer), end.plusWeeks(buffer))
            // Same Sunday-keyed weeks as the weekly count, but summing session milliseconds
            // instead of counting rows.
            val query = """
            SELECT
                dates.sunday AS date,
                IFNULL(totalUsage, 0) AS value
            FROM ($wrappedQuery) AS dates
            LEFT OUTER JOIN
            (${
                """
            SELECT
                DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') AS date,
                SUM(adjusted_end_time - adjusted_start_time) AS totalUsage
            FROM AdjustedUsageReportEntity
            WHERE (adjusted_end_time NOT NULL) ${
                    if (packageName != null) """AND adjusted_package_id = '${packageName.replace("'", "''")}' """ else ""
                }
            GROUP BY date
        """.trimIndent()
            }) AS dailyUsage
            ON dates.sunday = dailyUsage.date
        """.trimIndent()
            val source = Pager(
                config = PagingConfig(pageSize = 5, prefetchDistance = 62),
                pagingSourceFactory = QueryFactory(repo, query, 1),
            )
                .flow
                .flowOn(Dispatchers.IO)
            source
        }
    }

    /** The chart pages of one app for the timeline's period and category, up to its moment. */
    fun getPagedUsage(timeline: UsagePeriodTimeline) = UsageChartSource(provider, when (timeline.query) {
        // Any UsageQuery besides these three maps to index 1, the weekly duration branch.
        UsageQuery.DailyFrequency -> 0
        UsageQuery.DailyUsage -> 2
        UsageQuery.WeeklyFrequency -> 3
        else -> 1
    }).queryUsage(0L, timeline.time.second.toInstant().toEpochMilli(), timeline.packageName)
}
