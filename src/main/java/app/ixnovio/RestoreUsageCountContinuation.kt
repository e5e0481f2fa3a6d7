/*
 * Restores one package's unlock counts for the range, then its remaining unlocks under the given
 * usage rule. The query's Result is unwrapped with getOrThrow, so a failed query throws and the
 * remaining-unlocks restore never runs.
 */
package app.ixnovio

import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first

class RestoreUsageCountContinuation(
    private val worker: RestoreDataWorker,
    private val packageName: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val usageRule: LicenseTier
) {
    suspend fun run() {
        worker.restoreUnlocksCounts.queryRangeUsage(packageName, 0, startMillis, endMillis).getOrThrow()
        val settings = worker.settings.flow().first()
        RestoreDataWorker.restoreRemainingUnlocks(
                startMillis, endMillis, settings.remainDaysUnlockPageId,
                worker, packageName, usageRule)
    }
}
