/*
 * Removes the first match of packageName from the excluded apps, leaves the settings unchanged if
 * it is absent, and returns them through toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class RemoveExcludedAppUpdate(
    private val storeHolder: UsageRepository,
    private val packageName: String
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(RemoveExcludedAppTransform(packageName))
            .toSettingsModel()
}
