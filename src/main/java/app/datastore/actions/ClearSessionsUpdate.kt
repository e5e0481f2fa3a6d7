/*
 * Runs IconContentLambdas through rankCriteriaDatabase's updateData and returns the result
 * converted by toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ClearSessionsUpdate(
    private val storeHolder: UsageRepository
) {

    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get().updateData(IconContentLambdas())
            .toSettingsModel()
}
