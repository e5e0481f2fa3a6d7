package app.data5

import app.database.adapters.read
import app.model.UsageReport
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Usage reports for the export and the usage summary. */
class BreakRepository(val owner: DataSourceProvider) : BaseDataSource() {
    suspend fun getEarliestTimestamp(): Long = owner.source.getEarliestStartTime()

    suspend fun getUsageReports(from: Long, to: Long): List<UsageReport> =
        owner.source.getReportsInRange(from, to).map { UsageReport(it.uid, it.packageName, it.appName, it.startTime, it.endTime, it.sent) }

    /** Milliseconds of use between [from] and [to], each report cut at local midnight (the adjusted view). */
    suspend fun getTotalUsage(from: Long, to: Long): Long = withContext(Dispatchers.IO) {
        owner.source.qualityTimeDatabase.get().read(
            "SELECT IFNULL(SUM(adjusted_end_time - adjusted_start_time), 0) FROM AdjustedUsageReportEntity WHERE adjusted_start_time >= ? AND adjusted_end_time <= ?",
            from, to,
        ) { if (it.moveToFirst()) it.getLong(0) else 0L }
    }
}
