/*
 * Restores one package's unlock counts in stages: a cached-range query when a page id is set, then
 * the today-unlocks restore, then a local rebuild. The rebuild is skipped once maxMillis has a
 * count; otherwise screen unlocks from maxMillis to endMillis are grouped by local day and added
 * to each day's stored count, or inserted as a new record.
 */
package app.ixnovio

import app.model.UnlocksCountRecord
import app.util.getStartOfDay
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class RestoreDailyUsageContinuation(
    private val worker: RestoreDataWorker,
    private val packageName: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val maxMillis: Long
) {
    suspend fun run() {
        val settings = worker.settings.flow().first()
        // A nonzero page id marks an earlier restore, and getOrThrow makes a failed query end run
        // before anything below executes.
        val cachedRestore = settings.todayAndYesterdayUnlockPageId != 0L
        if (cachedRestore) worker.restoreUnlocksCounts.queryRangeUsage(packageName, 0, startMillis, endMillis).getOrThrow()
        RestoreDataWorker.restoreTodayUnlocks(
                worker, packageName, startMillis, endMillis,
                worker.settings.flow().first().todayAndYesterdayUnlockPageId)
        // A count already stored for maxMillis: nothing to rebuild
        if (worker.getUnlocksCountByDate.owner.getUnlocksCount(maxMillis) != null) return
        val screenUnlockHistory = worker.screenUnlockHistory.dao.getUnlocks(maxMillis, endMillis)
        // Buckets use the start of day in the system time zone, so unlocks at 08:00 and 23:00 on
        // one local day are counted together.
        screenUnlockHistory.toList().groupBy {
            ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it.timestamp),
                    ZoneId.systemDefault()).getStartOfDay()
        }.forEach { (day, screenUnlocksPerDay) ->
            val count = worker.getUnlocksCountByDate.owner.getUnlocksCount(day)
            if (count != null) {
                // A stored record with no count counts as 0, so a stored 5 plus 3 new unlocks
                // saves 8.
                val existingCount = count.unlocksCount ?: 0
                worker.updateUnlocksCount.savePreference(
                        count.copy(
                                unlocksCount = existingCount + screenUnlocksPerDay.size))
            } else worker.insertUnlocksCount.writeEntries(UnlocksCountRecord(day, screenUnlocksPerDay.size.toLong()))
        }
    }
}
