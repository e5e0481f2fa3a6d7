package app.data5

import app.data4.UsageReport
import app.sync.DatabaseProvider
import app.sync.UsageReportSyncJob

/** Backs up usage reports on the app's server. */
class RestoreSourceA(val provider: DatabaseProvider) {
    suspend fun send(accessToken: String, reports: List<UsageReport>): Result<*> =
        UsageReportSyncJob(provider, accessToken, ArrayList(reports))()
}
