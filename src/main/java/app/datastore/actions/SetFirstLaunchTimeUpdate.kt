/*
 * Passes SetLimitValueLambda(timestamp, null) to updateData after an unchecked cast to a suspend
 * Settings transform, and returns the result through toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

@Suppress("UNCHECKED_CAST")
class SetFirstLaunchTimeUpdate(
    private val storeHolder: UsageRepository,
    private val timestamp: Long
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(SetLimitValueLambda(timestamp, null) as suspend (Settings) -> Settings)
            .toSettingsModel()
}
