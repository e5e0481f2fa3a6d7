/*
 * Passes ResetSettingsLambda(2, null) to updateData after an unchecked cast to a suspend Settings
 * transform, and maps the result with toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

@Suppress("UNCHECKED_CAST")
class ClearSettingsUpdate(
    private val storeHolder: UsageRepository
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(ResetSettingsLambda(2, null) as suspend (Settings) -> Settings)
            .toSettingsModel()
}
