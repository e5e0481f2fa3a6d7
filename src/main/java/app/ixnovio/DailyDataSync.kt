/*
 * Runs one sync pass for a millisecond range: a timed-usage query, then a restore of
 * remaining-days usage keyed by the report page id from the current settings.
 */
package app.ixnovio

import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlinx.coroutines.flow.first

class DailyDataSync(
    private val worker: PeriodDataWorker,
    private val key: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val status: LicenseTier,
) {

    suspend operator fun invoke() {
        // getOrThrow turns a failed query into an exception, so the restore below never runs.
        worker.restoreReports.queryTimedUsage(
            key = key,
            remainDays = 0L,
            startMillis = startMillis,
            endMillis = endMillis
        ).getOrThrow()

        val settings = worker.getSettings().observe().first()
        restoreRemainDaysUsage(
            startMillis,
            endMillis,
            settings.remainDaysReportPageId,
            worker,
            key,
            status
        )
    }
}
