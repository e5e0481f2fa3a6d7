/*
 * Restores one package's timed usage for the range, then its remaining usage under the given usage
 * rule. Because getOrThrow unwraps the query's Result, a failure throws before the remaining-usage
 * restore starts.
 */
package app.ixnovio

import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first

class RestoreUsageRuleContinuation(
private val worker: RestoreDataWorker,
private val packageName: String, private val
startMillis: Long, private val endMillis: Long, private val usageRule: LicenseTier
) {
    suspend fun run() {
        worker.restoreReports.queryTimedUsage(packageName, 0, startMillis, endMillis).getOrThrow()
        val settings = worker.settings.flow().first()
        RestoreDataWorker.restoreRemainingUsage(
                startMillis, endMillis, settings.remainDaysReportPageId,
                worker, packageName, usageRule)
    }
}
