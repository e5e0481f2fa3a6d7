/*
 * Maps each held UsageReport to a UsageReportEntity, sends them in one syncAppList call, and hands
 * the response to handleResult.
 */
package app.sync

import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity
import app.data4.UsageReport

class UsageReportSyncJob(
    private val repository: DatabaseProvider,
    private val key: String,
    private val usageReports: ArrayList<UsageReport>,
) {
    suspend operator fun invoke() =
        repository.apiClient
            .syncAppList(
                key,
                usageReports.map {
                    // Arguments are positional, so uid, gmtStart, gmtEnd, packageName and appName
                    // must follow the constructor's parameter order.
                    UsageReportEntity(it.uid, it.gmtStart, it.gmtEnd, it.packageName, it.appName)
                }
            )
            .let {
                // The same key sent to syncAppList is passed again here.
                repository.handleResult(it, key)
            }
}
