/*
 * Serves usage-report queries and writes on the app_usage_report_v3 table with raw SQL, turning
 * each cursor row into an LHUsageReportEntity through usageReport. Reads go through database.read
 * with bound arguments, and changes go through database.write. upsertAll hands entities to Room's
 * EntityUpsertionAdapter, which tries the insertion adapter first and falls back to the update
 * adapter when the insert hits a unique-key conflict.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.LHUsageReportEntity

class CombinedEntityDao(
    __db: RoomDatabase,
) : UnlockCountDao {
    val database: RoomDatabase

    val upsertAdapter: EntityUpsertionAdapter<Any>

    init {
        database = __db
        upsertAdapter =
            EntityUpsertionAdapter<Any>(
                insertionAdapter = TableInsertionAdapter(__db, 1, false),
                updateAdapter = DeletionOrUpdateAdapter(__db, 2, false),
            )
    }

    /**
     * An empty result makes first return null, and error then throws IllegalStateException instead
     * of returning a value.
     */
    override suspend fun findReportByPackageAndStart(packageId: String, startTime: Long): LHUsageReportEntity =
        database.read("SELECT * FROM app_usage_report_v3 WHERE package_id = ? AND start_time = ? LIMIT 1", packageId, startTime) { c ->
            c.first(::usageReport) ?: error("The query result was empty, but expected a single row.")
        }

    /**
     * Matches every report that overlaps the inclusive range: with a range of 100..200, a report
     * from 50 to 100 qualifies because its end of 100 is >= 100.
     */
    override suspend fun getReportsInRange(rangeStart: Long, rangeEnd: Long): List<LHUsageReportEntity> =
        database.read("SELECT * FROM app_usage_report_v3 WHERE end_time >= ? AND start_time <= ? ORDER BY start_time", rangeStart, rangeEnd) { it.rows(::usageReport) }

    override suspend fun getEarliestStartTime(): Long =
        database.read("SELECT IFNULL(MIN(start_time), 0) FROM app_usage_report_v3") { c -> c.first { it.getLong(0) } ?: 0L }

    override suspend fun getLatestReport(): LHUsageReportEntity? =
        database.read("SELECT * FROM app_usage_report_v3 ORDER BY end_time DESC LIMIT 1") { it.first(::usageReport) }

    /**
     * IS NOT 1 matches both 0 and NULL in is_sent; at most 500 rows come back, oldest start first.
     */
    override suspend fun getUnsentUsageReports(): List<LHUsageReportEntity> =
        database.read("SELECT * FROM app_usage_report_v3 WHERE is_sent IS NOT ? ORDER BY start_time LIMIT ?", 1, 500) { it.rows(::usageReport) }

    override suspend fun getUnsentUsageReportsOrderByDate(): List<LHUsageReportEntity> =
        database.read("SELECT * FROM app_usage_report_v3 WHERE is_sent IS NOT ? ORDER BY start_time", 1) { it.rows(::usageReport) }

    override suspend fun upsertAll(vararg entities: LHUsageReportEntity) = database.write { upsertAdapter.upsert(entities) }

    /**
     * Keeps one row per (package_id, start_time, end_time) group, the one with the smallest rowid.
     */
    override suspend fun deleteDuplicates() = database.write {
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM app_usage_report_v3 WHERE rowid NOT IN (SELECT MIN(rowid) FROM app_usage_report_v3 GROUP BY package_id, start_time, end_time)"
        )
    }
}
