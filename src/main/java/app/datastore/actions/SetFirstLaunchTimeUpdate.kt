package app.datastore.actions

import app.dao.UsageRepository

class SetFirstLaunchTimeUpdate(
    private val storeHolder: UsageRepository,
    private val timestamp: Long
) {
    /**
     * Passes timestamp unchanged to SetLimitValueLambda and returns the updated settings as a
     * model.
     */
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(SetLimitValueLambda(timestamp))
            .toSettingsModel()
}
