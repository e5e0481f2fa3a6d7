/*
 * Runs ClearCacheLambda through rankCriteriaDatabase's updateData and returns the updated value
 * converted by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ClearCacheUpdate(
    private val storeHolder: UsageRepository
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(ClearCacheLambda())
            .toSettingsModel()
}
