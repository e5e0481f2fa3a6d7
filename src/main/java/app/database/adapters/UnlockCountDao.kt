package app.database.adapters

import app.data.entity.LHUsageReportEntity

/** DAO of the app_usage_report_v3 table (CombinedEntityDao implements it). */
interface UnlockCountDao {
    suspend fun findReportByPackageAndStart(packageId: String, startTime: Long): LHUsageReportEntity

    /** Reports that overlap [rangeStart, rangeEnd], by start time. */
    suspend fun getReportsInRange(rangeStart: Long, rangeEnd: Long): List<LHUsageReportEntity>

    /** The earliest start_time, or 0 with no reports. */
    suspend fun getEarliestStartTime(): Long

    suspend fun getLatestReport(): LHUsageReportEntity?

    /** Unsent reports, oldest first, at most 500. */
    suspend fun getUnsentUsageReports(): List<LHUsageReportEntity>

    /** All unsent reports, oldest first. */
    suspend fun getUnsentUsageReportsOrderByDate(): List<LHUsageReportEntity>

    suspend fun upsertAll(vararg entities: LHUsageReportEntity)

    /** Keeps one report of each app and time span (the earliest stored), deleting its repeats. */
    suspend fun deleteDuplicates()

}
