package app.data5

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.RoomRowsPagingSource
import app.database.adapters.ScreenUnlockDaoImpl
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

// The usage-time rankings of the statistics screen (RankingData rows), beside the launch-count ones
// that UsageReportQueryContinuation builds: the summed time of the sessions, the top apps first, without the apps
// excluded from tracking in the settings (the statistics hand their list).

/** Apps by the usage time of their sessions inside [start, end], top [limit] (all when null), but [excludedApps]. */
fun ReminderDao.rankingBetween(start: Long, end: Long, limit: Long?, excludedApps: Flow<List<String>> = flowOf(emptyList())): Flow<PagingData<Any>> = ranking(
    """
    SELECT adjusted_package_id AS packageName, adjusted_app_name AS appName,
        SUM(adjusted_end_time - adjusted_start_time) AS value
    FROM AdjustedUsageReportEntity
    WHERE adjusted_start_time >= ? AND adjusted_end_time <= ?%s
    GROUP BY adjusted_package_id
    ORDER BY value DESC
    LIMIT ?
    """.trimIndent(), arrayOf(start, end), limit, excludedApps)

/** The same for the week (ending on Sunday) that holds [weekStart]. */
fun ReminderDao.weeklyRanking(weekStart: Long, limit: Long?, excludedApps: Flow<List<String>> = flowOf(emptyList())): Flow<PagingData<Any>> = ranking(
    """
    SELECT adjusted_package_id AS packageName, adjusted_app_name AS appName,
        SUM(adjusted_end_time - adjusted_start_time) AS value
    FROM AdjustedUsageReportEntity
    WHERE DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') = ?%s
    GROUP BY adjusted_package_id
    ORDER BY value DESC
    LIMIT ?
    """.trimIndent(),
    arrayOf(Instant.ofEpochMilli(weekStart).atZone(ZoneId.systemDefault()).toLocalDate().with(DayOfWeek.SUNDAY).toString()), limit, excludedApps)

/** Runs [sql] (its %s takes the condition that leaves out [excludedApps]) again whenever that list changes. */
@OptIn(ExperimentalCoroutinesApi::class)
private fun ReminderDao.ranking(sql: String, args: Array<Any>, limit: Long?, excludedApps: Flow<List<String>>): Flow<PagingData<Any>> {
    val db = owner.source.qualityTimeDatabase.get()
    return excludedApps.distinctUntilChanged().flatMapLatest { excluded ->
        val notExcluded = if (excluded.isEmpty()) "" else excluded.joinToString(", ", " AND adjusted_package_id NOT IN (", ")") { "?" }
        val query = SimpleSQLiteQuery(sql.format(notExcluded), arrayOf(*args, *excluded.toTypedArray(), limit ?: -1L))
        Pager(PagingConfig(pageSize = 8)) {
            RoomRowsPagingSource(query, db.qualityTimeDao() as ScreenUnlockDaoImpl, db, arrayOf("AdjustedUsageReportEntity"))
        }.flow
    }.flowOn(Dispatchers.IO)
}

/** The top-5 share's name for [rankingBetween]. */
fun ReminderDao.usageBetween(start: Long, end: Long, limit: Long?): Flow<PagingData<Any>> = rankingBetween(start, end, limit)

/** Apps by usage time since [start]. */
fun ReminderDao.usageSince(start: Long, limit: Long?): Flow<PagingData<Any>> = rankingBetween(start, Long.MAX_VALUE, limit)
