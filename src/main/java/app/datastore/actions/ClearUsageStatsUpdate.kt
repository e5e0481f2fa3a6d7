/*
 * Runs CardIconLambda through rankCriteriaDatabase's updateData and returns the updated value
 * converted by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ClearUsageStatsUpdate(
    private val storeHolder: UsageRepository
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(CardIconLambda())
            .toSettingsModel()
}
