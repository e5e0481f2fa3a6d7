/*
 * Runs AddExcludedAppLambda for packageName through rankCriteriaDatabase's updateData and returns
 * the result converted by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class AddExcludedAppUpdate(
    private val storeHolder: UsageRepository,
    private val packageName: String
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(AddExcludedAppLambda(packageName))
            .toSettingsModel()
}
