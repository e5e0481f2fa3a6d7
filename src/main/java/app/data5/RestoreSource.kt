package app.data5

import app.data4.UsageReport
import app.sync.DatabaseProvider
import app.sync.UsageReportSyncJob

/** Backs up usage reports on the app's server (before a logout or an account deletion). */
class RestoreSource(val provider: DatabaseProvider) {
    suspend fun syncUsageReports(accessToken: String, reports: List<UsageReport>): Result<*> =
        UsageReportSyncJob(provider, accessToken, ArrayList(reports))()
}
