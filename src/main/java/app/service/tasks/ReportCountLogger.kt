/*
 * Reads the total report count and then the earliest report timestamp, one after the other on the
 * IO dispatcher, and logs them as "t:<count>" and "e:<timestamp>".
 */
package app.service.tasks

import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.CountAllReportsQuery
import storage.EarliestReportTimestampQuery

class ReportCountLogger(
    val service: QTService,
) {
    suspend fun invoke() {
        val reportLogger = M2.d_2.a()

        val countAll = service.countAll
        // The query object is the block that withContext runs, so the call suspends until the
        // count is back and returns it.
        val count = withContext(Dispatchers.IO, CountAllReportsQuery(countAll.repository.dataSource, null))
        reportLogger.b("t:$count")

        val earliestReport = service.getEarliestReportTimestamp
        val timestamp = withContext(
            Dispatchers.IO,
            EarliestReportTimestampQuery(earliestReport.repository.dataSource, null)
        )
        reportLogger.b("e:$timestamp")
    }
}
