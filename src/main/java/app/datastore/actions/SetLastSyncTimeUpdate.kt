/*
 * Passes SetTimeValueLambda(timestamp, null) to updateData, and because the cast to suspend
 * (Settings) -> Settings is unchecked, its warning is suppressed.
 */
package app.datastore.actions

import app.dao.UsageRepository

@Suppress("UNCHECKED_CAST")
class SetLastSyncTimeUpdate(
    private val storeHolder: UsageRepository,
    private val timestamp: Long
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(SetTimeValueLambda(timestamp, null) as suspend (Settings) -> Settings)
            .toSettingsModel()
}
