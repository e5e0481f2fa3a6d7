/*
 * Hands SetFlagLambda(enabled, null) to updateData after an unchecked cast to a suspend Settings
 * transform, and returns the result mapped by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

@Suppress("UNCHECKED_CAST")
class SetNotificationsEnabledUpdate(
    private val storeHolder: UsageRepository,
    private val enabled: Boolean
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(SetFlagLambda(enabled, null) as suspend (Settings) -> Settings)
            .toSettingsModel()
}
