package app.report

import app.data4.RestoreReports
import app.data4.UsageReport
import com.fenvarex.appdetox.qualitytime.core.model.RestoreReportsEntity

// A page of backed-up usage reports as the app keeps them.
object RestoreReportsMapper {
    fun map(entity: RestoreReportsEntity) = RestoreReports(
        entity.hasNextPage,
        entity.nextPageId,
        entity.data.map { UsageReport(it.uid, it.gmtStart, it.gmtEnd, it.packageName, it.appName) }
    )
}
