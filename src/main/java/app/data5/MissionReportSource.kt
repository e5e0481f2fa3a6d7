/*
 * Builds the database queries behind mission reports and the day-by-day timeline.
 * observeMissionReports runs one raw SQL statement that lists every day of a range and left-joins
 * it with daily usage, unlock counts, break time, the mission covering that day and that mission
 * app's usage, then turns the rows into missions through RuleConverter. pagedReports builds a
 * similar per-day query, newest day first, that excludes chosen packages from the total, and
 * serves it through Paging. Both take the UsageRepository from holder and reach the
 * QualityTimeDatabase through it.
 */
package app.data5

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.RuleConverter
import app.dao.UsageRepository
import app.database.adapters.DaoBase
import app.database.adapters.DaoContract
import app.inject.Provider
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import app.model.Mission
import app.model.MissionResult
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.dao.RoomRowsPagingSource
import app.model.TimelineData

/**
 * holder.source must be the UsageRepository; each method casts it and fails with
 * ClassCastException otherwise.
 */
public final class MissionReportSource(public val holder: DataSourceProvider) : BaseDataSource() {

    /**
     * Emits the mission report rows for every day from startMillis's day to endMillis's day, and
     * queries them again when missions, usage, break time or unlock counts change.
     */
    public fun observeMissionReports(startMillis: Long, endMillis: Long): Flow<*> {
        val repository = this.holder.source as UsageRepository
        // Both ends become calendar days in the device's zone, the same days SQLite's 'localtime'
        // modifier gives the joined tables.
        val startDate = Instant.ofEpochMilli(startMillis).atZone(ZoneId.systemDefault()).toLocalDate()
        val endDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(endMillis), ZoneId.systemDefault()).toLocalDate()

        // One row per day of the range, joined with usage, unlocks, break time and the mission active that day.
        val sql = """
            SELECT
                IFNULL(mission.id, -1) AS missionId,
                IFNULL(type, '') AS type,
                dates.date AS date, 
                IFNULL(packageName, '') AS packageName,
                IFNULL(mission.value, 0) AS value,
                IFNULL(totalUsage, 0) AS totalUsage,
                IFNULL(totalUnlocksCount , 0) AS totalUnlocksCount,
                IFNULL(totalAppUsage, 0) AS totalAppUsage,
                IFNULL(totalBreakTime, 0) AS totalBreakTime
            FROM (${UsageRepository.dateRangeQuery(startDate, endDate, false)}) AS dates
            LEFT OUTER JOIN
                (SELECT
                    DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') AS date,
                    SUM(adjusted_end_time - adjusted_start_time) AS totalUsage
                FROM AdjustedUsageReportEntity
                WHERE (adjusted_end_time NOT NULL)
                GROUP BY date) AS dailyUsage
            ON dates.date = dailyUsage.date
            LEFT OUTER JOIN
                (SELECT
                    calculated.date AS date,
                    SUM(calculated.totalUnlocksCount) AS totalUnlocksCount
                FROM (
                    SELECT
                        DATE(date / 1000, 'unixepoch', 'localtime') AS date,
                        unlock_count AS totalUnlocksCount
                    FROM screen_unlock_count
                    ORDER BY 
                        is_sent, 
                        date
                ) AS calculated
                GROUP BY date) AS dailyUnlock
            ON dates.date = dailyUnlock.date
            LEFT OUTER JOIN
                (SELECT
                    SUM(value) AS totalBreakTime,
                    date
                FROM BreakTimeEntity
                GROUP BY date) AS dailyBreakTime
            ON dates.date = dailyBreakTime.date
            LEFT OUTER JOIN
                (SELECT * FROM (
                    WITH RECURSIVE dates(date) AS (VALUES(DATE('now', 'localtime'))
                    UNION ALL
                    SELECT DATE(date, '-1 day')
                    FROM dates
                    WHERE date > MIN(DATE('now', 'localtime'), (SELECT DATE(MIN(startTime) / 1000, 'unixepoch', 'localtime') FROM MissionEntity)))
                    SELECT * 
                    FROM dates
                JOIN
                (SELECT
                    type,
                    DATE(startTime / 1000, 'unixepoch', 'localtime') AS startDate,
                    DATE(IFNULL(endTime, strftime('%s', 'now') * 1000) / 1000, 'unixepoch', 'localtime') AS endDate,
                    packageName,
                    value,
                    id
                FROM MissionEntity
                ORDER BY startTime DESC)
                ON date BETWEEN startDate AND endDate)
                GROUP BY date
                HAVING id = MAX(id)) AS mission
            ON dates.date = mission.date
            LEFT OUTER JOIN
                (SELECT
                    DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') AS date,
                    SUM(adjusted_end_time - adjusted_start_time) AS totalAppUsage,
                    adjusted_package_id
                FROM AdjustedUsageReportEntity
                WHERE (adjusted_end_time NOT NULL) AND adjusted_package_id IN (SELECT packageName FROM MissionEntity)
                GROUP BY 
                    date, 
                    adjusted_package_id
                ) AS dailyAppUsage
            ON dates.date = dailyAppUsage.date AND packageName = dailyAppUsage.adjusted_package_id
        """.trimIndent()

        // The DAO supplies the database the flow observes and is handed to the row reader.
        val contract: DaoContract = repository.qualityTimeDatabase.get().daoContract()
        val query = SimpleSQLiteQuery(sql)
        val dao = contract as DaoBase
        // Room runs the query again when any of these tables is written; a table left out here
        // would leave reports stale after writes to it.
        val tables = arrayOf("MissionEntity", "AdjustedUsageReportEntity", "BreakTimeEntity", "screen_unlock_count")
        val callable = missionResultRows(dao, query)
        // mapLatest drops a conversion still running when newer rows arrive, and flowOn runs both
        // querying and conversion on the IO dispatcher.
        return CoroutinesRoom.createFlow(dao.database, false, tables, callable).mapLatest(
            RuleConverter(repository, null) as suspend (List<MissionResult>) -> List<Mission>
        ).flowOn(Dispatchers.IO)
    }

    /**
     * The timeline's day pages, newest first: [date]'s day, then each day before it back to the first day with usage.
     * A day's total leaves out the usage of [packages]; its mission is the one with the highest id that covers the day.
     */
    @Suppress("UNCHECKED_CAST")
    public fun pagedReports(date: ZonedDateTime, packages: List<String>): Flow<PagingData<TimelineData>> {
        val repository = this.holder.source as UsageRepository
        // LocalDate.toString gives ISO yyyy-MM-dd, the text form SQLite's DATE() compares against.
        val day = date.toLocalDate().toString()
        // The recursive CTE starts at [date]'s day and steps back a day while the current day is
        // later than the first usage day, so that day is the last row; for example, first usage
        // three days earlier gives four rows. With no usage the fallback is DATE(?) itself and
        // only [date]'s day comes out. IFNULL turns a null package id into '' so that NOT IN does
        // not yield NULL.
        val sql = """
            WITH RECURSIVE dates(date) AS (VALUES(DATE(?))
            UNION ALL
            SELECT DATE(date, '-1 day')
            FROM dates
            WHERE date > IFNULL((SELECT DATE(MIN(adjusted_start_time) / 1000, 'unixepoch', 'localtime') FROM AdjustedUsageReportEntity), DATE(?)))
            SELECT
                dates.date AS date,
                IFNULL((SELECT SUM(adjusted_end_time - adjusted_start_time)
                    FROM AdjustedUsageReportEntity
                    WHERE adjusted_end_time NOT NULL
                        AND DATE(adjusted_start_time / 1000, 'unixepoch', 'localtime') = dates.date
                        AND IFNULL(adjusted_package_id, '') NOT IN (${packages.joinToString(",") { "?" }})), 0) AS totalUsage,
                IFNULL(mission.id, -1) AS missionId,
                IFNULL(mission.type, '') AS type,
                IFNULL(mission.packageName, '') AS packageName,
                IFNULL(mission.value, 0) AS value
            FROM dates
            LEFT OUTER JOIN MissionEntity AS mission
            ON mission.id = (SELECT MAX(id) FROM MissionEntity
                WHERE DATE(startTime / 1000, 'unixepoch', 'localtime') <= dates.date
                    AND DATE(IFNULL(endTime, strftime('%s', 'now') * 1000) / 1000, 'unixepoch', 'localtime') >= dates.date)
            ORDER BY dates.date DESC
        """.trimIndent()
        // Binds in placeholder order: the start day, the fallback day, then one value per package
        // in the NOT IN list.
        val args: Array<Any?> = arrayOf(day, day, *packages.toTypedArray())
        // Seven days per page. Pager calls this factory for each new PagingSource, so every reload
        // builds a fresh source over the same query.
        return Pager(PagingConfig(pageSize = 7, enablePlaceholders = false)) {
            // The two table names passed here are the ones the timeline's rows are read from.
            RoomRowsPagingSource(
                repository,
                SimpleSQLiteQuery(sql, args),
                repository.qualityTimeDatabase.get(),
                arrayOf("AdjustedUsageReportEntity", "MissionEntity")
            ) as PagingSource<Int, TimelineData>
        }.flow
    }
}
