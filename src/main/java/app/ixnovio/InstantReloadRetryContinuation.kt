package app.ixnovio

import app.lock.model.LicenseTier
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker
import java.time.ZonedDateTime

/**
 * A null aid throws immediately. A failed query is rethrown, so the sync is skipped.
 */
internal suspend fun InstantReloadWorker.retryInstantReload(id: String, aid: ZonedDateTime?, sid: LicenseTier) {
    // Queries the unlock counts for the day of aid, then syncs them
        restoreUnlocksCounts.queryRangeUsage(id, 0L, AppHelpers.startOfDayMillis(aid!!), AppHelpers.endOfDayMillis(aid)).getOrThrow()
        syncUnlocksCount(0L, id, aid, sid)
  }
