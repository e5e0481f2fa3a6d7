/*
 * Converts the held UnlocksCount list to UnlocksCountEntity values, syncs them with
 * syncBlockedApps, then runs handleResult on the response.
 */
package app.sync

import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity
import app.data4.UnlocksCount

class UnlocksCountSyncJob(
    private val repository: DatabaseProvider,
    private val key: String,
    private val unlockCounts: ArrayList<UnlocksCount>
) {
    suspend operator fun invoke() =
        repository.apiClient
            .syncBlockedApps(key, unlockCounts.map { UnlocksCountEntity(it.gmtDate, it.unlocksCount, it.sent) })
            .let { repository.handleResult(it, key) }
}
