package app.ixnovio

import app.lock.model.LicenseTier
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker
import java.time.ZonedDateTime

/**
 * Queries the usage for the day of [aid], then syncs the usage reports.
 */
suspend fun InstantReloadWorker.scheduleInstantReload(id: String, aid: ZonedDateTime?, sid: LicenseTier) {
        // A null aid throws here. getOrThrow keeps a failed query from reaching the sync.
        restoreReports.queryTimedUsage(id, 0L, AppHelpers.startOfDayMillis(aid!!), AppHelpers.endOfDayMillis(aid)).getOrThrow()
        syncUsageReports(0L, id, aid, sid)
    }
