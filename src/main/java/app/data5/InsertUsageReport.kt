package app.data5

import app.dao.InsertRecordArrayJob
import app.data.entity.LHUsageReportEntity
import app.model.UsageReport
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores usage reports in app_usage_report_v3; a report whose uid is stored already is updated. */
class InsertUsageReport(val provider: DataSourceProvider) : BaseDataSource() {
    suspend fun insert(vararg reports: UsageReport) = withContext(Dispatchers.IO) {
        val entities = reports.map { LHUsageReportEntity(it.uid, it.packageName, it.appName, it.startTime, it.endTime, it.sent) }
        InsertRecordArrayJob(provider.source, *entities.toTypedArray())()
    }
}
