/*
 * Restores a package's unlock data for a period, then builds per-day unlock counts from the
 * screen-unlock history. When lock-screen mode is non-zero, the timed-usage query runs first and
 * getOrThrow rethrows its failure. The remaining days are then restored with a freshly read mode.
 * Counting stops if a count already exists for the day starting at from. Otherwise unlocks from
 * from to endTime are grouped by local start of day and merged into the stored counts.
 */
package app.ixnovio

import app.model.UnlocksCountRecord
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

suspend fun PeriodDataGroupCoroutine(
    worker: PeriodDataWorker,
    packageName: String,
    startTime: Long,
    endTime: Long,
    from: Long
) {
    // restore remain days usage
    val settings = worker.user.getSettings().first()
    if (settings.isLockScreenMode != 0L) {
        worker.unlocksHistoryRepository.queryTimedUsage(
            packageName,
            0L,
            startTime,
            endTime
        ).getOrThrow()
    }

    // This reads the first settings value again instead of reusing settings.
    val lockScreenMode = worker.user.getSettings().first().isLockScreenMode
    worker.restoreRemainDaysUnlocks(packageName, startTime, endTime, lockScreenMode)

    // counts for the starting day already exist
    if (worker.unlocksCountQuery.dao.getUnlocksCountByDate(from) != null) return

    val unlocks = worker.screenUnlockRepository.dao.getScreenUnlockHistory(from, endTime)

    // distinct drops only records that are equal as a whole. Grouping uses start-of-day millis in
    // the device zone, so two unlocks on the same local day share a key.
    val groupedUsage = unlocks
        .distinct()
        .groupBy { timedUsage ->
            val instant = Instant.ofEpochMilli(timedUsage.timestamp)
            val zonedDate = ZonedDateTime.ofInstant(
                instant,
                ZoneId.systemDefault()
            )
            AppHelpers.startOfDayMillis(zonedDate)
        }

    // add each day's unlocks to the stored count, or store a new count
    groupedUsage.forEach { (startOfDay, timedUsages) ->
        val unlocksCount = worker.unlocksCountQuery.dao.getUnlocksCountByDate(startOfDay)
        if (unlocksCount != null) {
            // A null stored count counts as zero. For example, a stored 5 plus 3 new unlocks gives
            // 8.
            worker.unlocksCountUpdate.updateUnlocksCount(
                unlocksCount.copy(
                    unlocksCount = (unlocksCount.unlocksCount ?: 0L) + timedUsages.size
                )
            )
        } else {
            // New records hold the day's start millis and its number of unlocks.
            worker.unlocksCountInsert.insertUnlocksCount(
                UnlocksCountRecord(
                    startOfDay,
                    timedUsages.size.toLong()
                )
            )
        }
    }
}
