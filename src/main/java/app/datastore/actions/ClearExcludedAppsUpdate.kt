/*
 * Applies ClearExcludedAppsLambda via rankCriteriaDatabase's updateData, takes no arguments, and
 * maps the result with toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ClearExcludedAppsUpdate(
    private val storeHolder: UsageRepository
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(ClearExcludedAppsLambda())
            .toSettingsModel()
}
