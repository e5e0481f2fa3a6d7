/*
 * Runs AppSelectionScreen as the updateData transform on rankCriteriaDatabase and returns the
 * result converted by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ResetPreferencesUpdate(
    private val storeHolder: UsageRepository
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(AppSelectionScreen())
            .toSettingsModel()
}
